// Stand-in for media3's HlsMultivariantPlaylist as the renamed HlsPlaylistTracker names it; not the library, never run in this app.
package unnamed;

public class MasterPlaylist {
}
