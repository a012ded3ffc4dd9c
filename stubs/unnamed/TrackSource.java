// Stand-in for the track source that EmptyTrackOutput implements (media3's empty-track creation); not the library, never run in this app.
package unnamed;

public interface TrackSource {
    TrackHandle[] createEmptyTracks();
}
