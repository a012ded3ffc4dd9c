// Stand-in for media3's HlsPlaylistParser under the minified name LoaderFactory creates; not the library, never run in this app.
package unnamed;

public class XB implements yX.b<WB> {
    public XB(VB multivariantPlaylist, UB previousMediaPlaylist) {
    }
}
