/*
 * Forwards every read, peek and skip call unchanged to the delegate and shifts only the three
 * position-reporting methods by the fixed offset. Callers therefore see the delegate's stream as
 * if it began at that offset. Because reads move the delegate itself, the shifted values always
 * follow its current state.
 */
package unnamed;

import java.io.IOException;

/** A {@link MediaInput} that wraps another {@link MediaInput} and subtracts an offset from its positions. */
public final class OffsetExtractorInput implements MediaInput {

    public final MediaInput delegate;
    public final long offset;

    /**
     * @param delegate The {@link MediaInput} to use.
     * @param offset Offset subtracted in {@link #getPosition()}, {@link #getPeekPosition()} and {@link #getLength()}.
     */
    public OffsetExtractorInput(MediaInput delegate, long offset) {
        this.delegate = delegate;
        // The constructor rejects an offset beyond the delegate's length; for example, length 1000
        // with offset 200 passes and getLength then reports 800.
        Preconditions2.checkArgument(delegate.getLength() >= offset);
        this.offset = offset;
    }

    @Override
    public long getPosition() {
        // Example: a delegate position of 250 with offset 200 reports 50; a position before the
        // offset reports a negative value.
        return delegate.getPosition() - offset;
    }

    @Override
    public long getLength() {
        // Recomputed on each call, so any change in the delegate's reported length shows through.
        return delegate.getLength() - offset;
    }

    @Override
    public long getPeekPosition() {
        return delegate.getPeekPosition() - offset;
    }

    @Override
    public void resetPeekPosition() {
        // No adjustment is needed, since the reset is relative to the delegate's own read
        // position.
        delegate.resetPeekPosition();
    }

    @Override
    public void readFullyAt(int length, int offset, byte[] data) throws IOException {
        // The offset parameter shadows the field and is passed through as is; the field is never
        // applied to read arguments.
        delegate.readFullyAt(length, offset, data);
    }

    @Override
    public int readAt(int length, int offset, byte[] data) throws IOException {
        return delegate.readAt(length, offset, data);
    }

    @Override
    public boolean readFullyAllowEof(byte[] buffer, int offset, int length, boolean allowEndOfInput)
            throws IOException {
        return delegate.readFullyAllowEof(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        return delegate.read(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        delegate.readFully(target, offset, length);
    }

    @Override
    public void advancePeekPosition(int length) throws IOException {
        delegate.advancePeekPosition(length);
    }

    @Override
    public boolean advancePeekPositionAllowEof(int length, boolean allowEndOfInput)
            throws IOException {
        return delegate.advancePeekPositionAllowEof(length, allowEndOfInput);
    }

    @Override
    public boolean skipFullyAllowEof(int length, boolean allowEndOfInput)
            throws IOException {
        return delegate.skipFullyAllowEof(length, allowEndOfInput);
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException {
        return delegate.peekFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public int skip(int length) throws IOException {
        return delegate.skip(length);
    }

    @Override
    public void skipFully(int length) throws IOException {
        delegate.skipFully(length);
    }
}
