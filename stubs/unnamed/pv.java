// Stand-in for a minified library element type (an element of a TextSequence); not the library, never run in this app.
package unnamed;

public final class pv {
}
