// Stand-in for media3's Format under the minified name StreamReadTask is handed; not the library, never run in this app.
package unnamed;

public class pv {
}
