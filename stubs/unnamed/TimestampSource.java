// Stand-in for a library's timestamp source as R8-merged code touches it; not the library.
package unnamed;

public final class TimestampSource {
    private TimestampSource() {
    }

    /** Told each new timestamp. */
    public interface Listener {
        void onTimestamp(long timestamp);
    }
}
