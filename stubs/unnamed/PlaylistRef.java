// Stand-in for media3's the playlist snapshot the tracker hands back as the renamed HlsPlaylistTracker names it; not the library, never run in this app.
package unnamed;

public class PlaylistRef {
}
