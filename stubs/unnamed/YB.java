// Stand-in for media3's HlsPlaylistParserFactory under the minified name LoaderFactory implements (a parser for a multivariant playlist, or the default); not the library, never run in this app.
package unnamed;

public interface YB {
    yX.b<WB> a(VB multivariantPlaylist, UB previousMediaPlaylist);

    yX.b<WB> b();
}
