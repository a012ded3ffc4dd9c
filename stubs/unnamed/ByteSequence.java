// Stand-in for protobuf-javalite's ByteString (its size and bytes) as ByteSourceIterator reads it; not the library, never run in this app.
package unnamed;

public abstract class ByteSequence {
    public abstract int size();

    public abstract byte byteAt(int index);
}
