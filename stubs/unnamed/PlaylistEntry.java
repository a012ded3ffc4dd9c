// Stand-in for media3's HlsMediaPlaylist.Segment (an entry of a playlist) as the renamed HlsPlaylistTracker names it; not the library, never run in this app.
package unnamed;

public class PlaylistEntry {
}
