// Stand-in for media3's the tracker's state as the renamed HlsPlaylistTracker names it; not the library, never run in this app.
package unnamed;

public class TrackerState {
}
