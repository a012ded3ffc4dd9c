/*
 * Reads a ByteSequence one byte at a time from start to end, keeping the next read position. The
 * length is read once at construction, so it reflects the sequence as it was then.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteSourceIterator extends ByteIteratorBase {
    public final ByteSequence source;
    public int position;
    public final int size;

    public ByteSourceIterator(ByteSequence byteString) {
        super(1);
        this.position = 0;
        this.source = byteString;
        this.size = byteString.size();
    }

    @Override
    public final byte nextByte() {
        int i = this.position;
        if (i >= this.size) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.source.byteAt(i);
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }
}
