// Stand-in for media3's the player's playlist tracker callback as the renamed HlsPlaylistTracker names it; not the library, never run in this app.
package unnamed;

public class PlayerContext {
}
