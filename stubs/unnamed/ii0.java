// Stand-in for a minified library value type (the format of a TextSequence); not the library, never run in this app.
package unnamed;

public final class ii0 {
}
