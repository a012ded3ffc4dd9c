// Stand-in for a minified library type: an element of a TextSequence, and media3's Format as StreamReadTask is handed
// it; not the library, never run in this app.
package unnamed;

public class pv {
}
