// Stand-in for the track callbacks that EmptyTrackOutput implements (a consumer of each item); not the library, never run in this app.
package unnamed;

public final class TrackCallbacks {
    public interface Listener {
        void consume(Object item);
    }
}
