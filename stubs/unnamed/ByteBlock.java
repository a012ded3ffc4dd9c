// Stand-in for okio's ByteString as BufferedSource names it; not the library, never run in this app.
package unnamed;

public final class ByteBlock {
}
