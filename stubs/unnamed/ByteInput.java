// Stand-in for okio's Source as BufferedSource extends it; not the library, never run in this app.
package unnamed;

public interface ByteInput {
}
