// Stand-in for media3's ExtractorInput in the form the renamed OffsetExtractorInput wraps and forwards it; not the library, never run in this app.
package unnamed;

import java.io.IOException;

public interface MediaInput {
    long getPosition();

    long getLength();

    long getPeekPosition();

    void resetPeekPosition();

    void readFullyAt(int offset, int length, byte[] target) throws IOException;

    int readAt(int offset, int length, byte[] target) throws IOException;

    boolean readFullyAllowEof(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    int read(byte[] target, int offset, int length) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    void advancePeekPosition(int length) throws IOException;

    boolean advancePeekPositionAllowEof(int length, boolean allowEndOfInput) throws IOException;

    boolean skipFullyAllowEof(int length, boolean allowEndOfInput) throws IOException;

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    int skip(int length) throws IOException;

    void skipFully(int length) throws IOException;
}
