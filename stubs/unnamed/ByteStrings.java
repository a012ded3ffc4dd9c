// Stand-in for protobuf's ByteString as the unused Firestore files StateKey and CursorConsumer touch it; not the library, never run in this app.
package unnamed;

import java.util.Arrays;

public class ByteStrings {
    public static final Literal EMPTY = new Literal(new byte[0]);

    public static ByteStrings copyFrom(int offset, int length, byte[] bytes) {
        return new Literal(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public static class Literal extends ByteStrings {
        public final byte[] bytes;

        public Literal(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
