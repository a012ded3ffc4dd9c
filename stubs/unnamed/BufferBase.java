// Stand-in for gRPC's AbstractReadableBuffer as the unused CompositeBuffer extends it; not the library, never run in this app.
package unnamed;

public abstract class BufferBase extends BufferSegment {
    /** Fails when fewer than length bytes are readable. */
    protected final void require(int length) {
        if (available() < length) {
            throw new IndexOutOfBoundsException();
        }
    }
}
