// Stand-in for media3's HlsMultivariantPlaylist under the minified name (its empty playlist o); not the library, never run in this app.
package unnamed;

public class VB {
    public static final VB o = new VB();
}
