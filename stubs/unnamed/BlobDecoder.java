// Stand-in for datatransport's decoder of a stored blob column as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public interface BlobDecoder {
    Object decode(int tag, byte[] blob);
}
