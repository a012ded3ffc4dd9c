/*
 * A read interface that adds to ByteInput and a readable byte channel. It exposes its
 * SegmentBuffer, and methods to look ahead, skip, search, select and read bytes, byte blocks,
 * numbers and UTF-8 lines. Several readers declare EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public interface BufferedSource extends ByteInput, ReadableByteChannel {
    String readUtf8LineLimited(long limit) throws EOFException;

    long indexOfByteString(ByteBlock bytes);

    String readUtf8Line() throws EOFException;

    void require(long byteCount);

    long readDecimalLong() throws EOFException;

    InputStream inputStream();

    boolean request(long byteCount);

    ByteBlock readByteString(long byteCount);

    SegmentBuffer buffer();

    byte readByte();

    int readInt();

    short readShort();

    boolean exhausted();

    void skip(long byteCount);

    int select(SelectOptions options);
}
