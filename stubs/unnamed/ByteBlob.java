// Stand-in for protobuf's ByteString (a resume token's bytes) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public abstract class ByteBlob {
    public static final Literal EMPTY = new Literal(new byte[0]);

    public static final class Literal extends ByteBlob {
        public final byte[] bytes;

        public Literal(byte[] bytes) {
            this.bytes = bytes.clone();
        }
    }
}
