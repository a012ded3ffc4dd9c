/*
 * Adapts an OutputStream to ByteSink. write drains bytes from the front of a segmented buffer into
 * the stream, one head segment at a time, and recycles segments it empties. close and write
 * rethrow any failure unchanged through sneakyThrow without declaring it, while flush declares
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamSink implements ByteSink {
    public final OutputStream out;
    public final SinkTimeout timeout;

    public OutputStreamSink(OutputStream out, IoTimeout timeout) {
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    public final void close() {
        try {
            this.out.close();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public final SinkTimeout timeout() {
        return this.timeout;
    }

    @Override
    public final void write(SegmentBuffer source, long byteCount) {
        try {
            Checks.checkParameterNotNull(source, "source");
            // byteCount is checked against the buffer size from offset 0 before any byte is
            // written.
            Bounds.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0) {
                // The timeout is checked once per segment, so a long write can stop between chunks
                // but not inside one.
                this.timeout.throwIfReached();
                BufferSegment head = source.head;
                Checks.checkNotNull(head);
                // Copies at most the unread part of the head segment: with byteCount 10000, pos 0
                // and limit 8192, this pass writes 8192 and the next pass writes the remaining
                // 1808 from the following segment.
                int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                this.out.write(head.data, head.pos, toCopy);
                // pos and size are reduced only after the stream write returns, so bytes the
                // stream rejected stay in the buffer.
                int pos = head.pos + toCopy;
                head.pos = pos;
                long copied = toCopy;
                byteCount -= copied;
                source.size -= copied;
                // A fully consumed segment is removed from the buffer and recycled.
                if (pos == head.limit) {
                    source.head = head.pop();
                    SegmentRecycler.recycle(head);
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final String toString() {
        return "sink(" + this.out + ")";
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
