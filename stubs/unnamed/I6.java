// Stand-in for a media3 caption-data consumer as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class I6 {
    public interface a {
        void e(long timeUs, ByteWriter data);
    }
}
