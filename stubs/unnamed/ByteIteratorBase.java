// Stand-in for protobuf-javalite's ByteString.AbstractByteIterator as ByteSourceIterator extends it; not the library, never run in this app.
package unnamed;

import java.util.Iterator;

public abstract class ByteIteratorBase implements Iterator<Byte> {
    protected ByteIteratorBase(int kind) {
    }

    public abstract byte nextByte();

    @Override
    public final Byte next() {
        return nextByte();
    }
}
