// Stand-in for media3's HlsMediaPlaylist under the minified name LoaderFactory is handed; not the library, never run in this app.
package unnamed;

public class UB {
}
