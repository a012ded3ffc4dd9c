// Stand-in for gRPC's ReadableBuffer as the unused CompositeBuffer touches it; not the library, never run in this app.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public interface BufferSegment {
    int available();

    int readUnsignedByte();

    void skipBytes(int length);

    void readInto(int offset, int length, byte[] dest);

    void read(ByteBuffer dest);

    void writeTo(OutputStream dest, int length) throws IOException;

    BufferSegment take(int length) throws IOException;

    boolean markSupported();

    void mark();

    void reset();

    void close();
}
