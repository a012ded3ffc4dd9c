/*
 * Constructor arguments are discarded, consume does nothing, and createEmptyTracks returns a new
 * zero-length array on every call.
 */
package unnamed;

/** Creates no tracks and ignores consumed items. */
public final class EmptyTrackOutput implements TrackCallbacks.Listener, TrackSource {
    public EmptyTrackOutput(TrackItem.Builder builder, int first, int second) {
    }

    @Override
    public void consume(Object item) {
    }

    @Override
    public TrackHandle[] createEmptyTracks() {
        return new TrackHandle[0];
    }
}
