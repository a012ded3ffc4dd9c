// Stand-in for okio's Options as BufferedSource.select takes it; not the library, never run in this app.
package unnamed;

public final class SelectOptions {
}
