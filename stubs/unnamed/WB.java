// Stand-in for media3's HlsPlaylist under the minified name the playlist parser produces; not the library, never run in this app.
package unnamed;

public class WB {
}
