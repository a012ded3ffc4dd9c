// Stand-in for two library types that R8 left under one name: okio's Segment (bytes from pos to limit, in a circular
// list) as OutputStreamSink writes and pops it, and gRPC's ReadableBuffer as the unused CompositeBuffer touches it;
// not the library, never run in this app.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public abstract class BufferSegment {
    public byte[] data;
    public int pos;
    public int limit;
    public BufferSegment next;
    public BufferSegment prev;

    /** Unlinks this segment and gives the next one, or null if it was the only one. */
    public BufferSegment pop() {
        BufferSegment result = next != this ? next : null;
        if (prev != null) {
            prev.next = next;
        }
        if (next != null) {
            next.prev = prev;
        }
        next = null;
        prev = null;
        return result;
    }

    public abstract int available();

    public abstract int readUnsignedByte();

    public abstract void skipBytes(int length);

    public abstract void readInto(int offset, int length, byte[] dest);

    public abstract void read(ByteBuffer dest);

    public abstract void writeTo(OutputStream dest, int length) throws IOException;

    public abstract BufferSegment take(int length) throws IOException;

    public abstract boolean markSupported();

    public abstract void mark();

    public abstract void reset();

    public abstract void close();
}
