// Stand-in for the track handle that EmptyTrackOutput creates none of; not the library, never run in this app.
package unnamed;

public class TrackHandle {
}
