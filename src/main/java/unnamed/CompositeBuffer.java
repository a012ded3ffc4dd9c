/*
 * Presents a queue of byte segments as one readable buffer. The size field is kept equal to the
 * bytes still available across the queued segments. readWith drains the head segments through a
 * pluggable operation, and advanceHead drops each exhausted head. Once mark has been called,
 * consumed heads are kept in retiredSegments rather than closed, so reset can push them back to
 * the front. reset throws InvalidMarkException unless mark ran first.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.util.ArrayDeque;
import java.util.Iterator;

public final class CompositeBuffer extends BufferBase {
   /**
    * Segments still to be read, in read order; the head is consumed first.
    */
   public final ArrayDeque<BufferSegment> segments;
   /**
    * Heads consumed since the last mark, in the order they were consumed; stays null until mark
    * first runs.
    */
   public ArrayDeque<BufferSegment> retiredSegments;
   /**
    * Running total of available bytes in segments, updated by append, the reads, take and reset.
    */
   public int size;
   /**
    * Set only by mark and never cleared here; while true, advanceHead and take keep consumed heads
    * for reset.
    */
   public boolean marked;

   public CompositeBuffer() {
      this.segments = new ArrayDeque<>();
   }

   public CompositeBuffer(int initialCapacity) {
      this.segments = new ArrayDeque<>(initialCapacity);
   }

   /**
    * Requires a non-empty queue, because remove throws on an empty ArrayDeque; when marked, the
    * newly exposed head is marked so that reset can rewind it.
    */
   public final void advanceHead() throws IOException {
      if (this.marked) {
         this.retiredSegments.add(this.segments.remove());
         BufferSegment head = (BufferSegment)this.segments.peek();
         if (head != null) {
            head.mark();
         }
      } else {
         this.segments.remove().close();
      }
   }

   /**
    * Feeds the operation at most n bytes from each head in turn, threading the returned offset
    * through. For example, with n = 10 and heads holding 4 and 8 bytes, the first apply gets 4 and
    * that head is advanced, the second gets 6 and 2 bytes stay queued, and size drops by 10.
    */
   public final <T> int readWith(CompositeBuffer.ReadOp<T> operation, int n, T state, int off) throws IOException {
      this.require(n);

      // An empty head, such as an appended segment with nothing available, is dropped first so the
      // loop starts on readable data.
      if (!this.segments.isEmpty() && this.segments.peek().available() == 0) {
         this.advanceHead();
      }

      while(n > 0 && !this.segments.isEmpty()) {
         BufferSegment src = this.segments.peek();
         int leaseSize = Math.min(n, src.available());
         off = operation.apply(src, leaseSize, state, off);
         n -= leaseSize;
         this.size -= leaseSize;
         // Advancing as soon as a head runs dry keeps the rule that the head has data, and in
         // marked mode it retires that head.
         if (this.segments.peek().available() == 0) {
            this.advanceHead();
         }
      }


      // Reached only when the queue ran out while size had still allowed n.
      if (n > 0) {
         throw new AssertionError("Failed executing read operation");
      }

      return off;
   }

   /**
    * For operations whose segment calls are not expected to throw; any IOException becomes an
    * AssertionError, so callers need no throws clause.
    */
   public final <T> int readWithSafe(CompositeBuffer.Reader<T> operation, int n, T state, int off) {
      int result;
      try {
         result = this.readWith(operation, n, state, off);
      } catch (IOException ex) {
         throw new AssertionError(ex);
      }

      return result;
   }

   public final void append(BufferSegment buf) {
      boolean wasEmpty = this.marked && this.segments.isEmpty();
      // A composite argument is flattened, so the queue only ever holds its segments, not the
      // wrapper.
      if (buf instanceof CompositeBuffer) {
         CompositeBuffer composite = (CompositeBuffer)buf;

         while(!composite.segments.isEmpty()) {
            BufferSegment segment = composite.segments.remove();
            this.segments.add(segment);
         }

         this.size += composite.size;
         // Zeroed before close because the segments now belong to this buffer.
         composite.size = 0;
         composite.close();
      } else {
         this.segments.add(buf);
         this.size += buf.available();
      }

      if (wasEmpty) {
         this.segments.peek().mark();
      }

   }

   @Override
   public final int available() {
      return this.size;
   }

   @Override
   public final void close() {
      // Queued segments are closed first, then retired ones; any Throwable is rethrown unchanged.
      try {
         while(!this.segments.isEmpty()) {
            BufferSegment segment = this.segments.remove();
            segment.close();
         }

         if (this.retiredSegments != null) {
            while(!this.retiredSegments.isEmpty()) {
               BufferSegment segment = this.retiredSegments.remove();
               segment.close();
            }
         }

      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void mark() {
      try {
         if (this.retiredSegments == null) {
            // Created lazily with a capacity capped at 16.
            this.retiredSegments = new ArrayDeque<>(Math.min(this.segments.size(), 16));
         }

         // A new mark replaces the old rewind point, so segments retired under the previous mark
         // are closed.
         while(!this.retiredSegments.isEmpty()) {
            BufferSegment segment = this.retiredSegments.remove();
            segment.close();
         }

         this.marked = true;
         BufferSegment current = this.segments.peek();
         if (current != null) {
            current.mark();
         }

      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final boolean markSupported() {
      // True only if every queued segment supports mark; an empty queue yields true.
      Iterator<BufferSegment> iterator = this.segments.iterator();

      BufferSegment segment;
      do {
         if (!iterator.hasNext()) {
            return true;
         }

         segment = (BufferSegment)iterator.next();
      } while(segment.markSupported());

      return false;
   }

   @Override
   public final void reset() {
      if (!this.marked) {
         throw new InvalidMarkException();
      }

      BufferSegment head = this.segments.peek();
      if (head != null) {
         // size grows by exactly the bytes the head regains on reset.
         int previousAvailable = head.available();
         head.reset();
         this.size += head.available() - previousAvailable;
      }

      while(true) {
         // marked implies mark already created retiredSegments. pollLast returns the most recently
         // retired segment, and addFirst puts it ahead, so retired [A, B] and head H end up as A,
         // B, H.
         head = this.retiredSegments.pollLast();
         if (head == null) {
            break;
         }

         head.reset();
         this.segments.addFirst(head);
         this.size += head.available();
      }
   }

   @Override
   public final int readUnsignedByte() {
      // BYTE_READER returns the byte value as the offset, so readWith hands it back.
      return this.readWithSafe(BYTE_READER, 1, null, 0);
   }

   @Override
   public final void readInto(int off, int len, byte[] dest) {
      this.readWithSafe(BYTES_READER, len, dest, off);
   }

   @Override
   public final void read(ByteBuffer dest) {
      // n is the destination's remaining space, so the read fills dest completely.
      this.readWithSafe(BUFFER_READER, dest.remaining(), dest, 0);
   }

   @Override
   public final void writeTo(OutputStream out, int len) throws IOException {
      // Calls readWith directly so that IOException from the stream reaches the caller.
      this.readWith(STREAM_WRITER, len, out, 0);
   }

   @Override
   public final void skipBytes(int count) {
      this.readWithSafe(SKIP_READER, count, null, 0);
   }

   @Override
   public final BufferSegment take(int leaseSize) throws IOException {
      // Returns a segment holding the next leaseSize bytes and removes them from this buffer. size
      // is reduced up front for the whole request.
      if (leaseSize <= 0) {
         return EmptySegment.INSTANCE;
      } else {
         this.require(leaseSize);
         this.size -= leaseSize;
         BufferSegment result = null;
         CompositeBuffer composite = null;

         do {
            BufferSegment head = this.segments.peek();
            BufferSegment src = null;
            int headAvailable = head.available();
            // When the head holds more than is needed, it is split and the loop ends.
            if (headAvailable > leaseSize) {
               src = head.take(leaseSize);
               leaseSize = 0;
            } else {
               // When marked, the head's bytes are copied out by take and the head is retired for
               // reset; otherwise the head itself is handed over.
               if (this.marked) {
                  src = head.take(headAvailable);
                  this.advanceHead();
               } else {
                  src = this.segments.poll();
               }

               leaseSize -= headAvailable;
            }

            if (result == null) {
               result = src;
            } else {
               if (composite == null) {
                  // If more pieces follow, the capacity is the queued count plus 2, capped at 16;
                  // otherwise it is 2, for result and src. For example, take(10) over heads of 4
                  // and 8 while unmarked polls the 4-byte head, takes 6 from the 8-byte one, and
                  // builds a capacity-2 composite.
                  int remainingSegments = leaseSize != 0 ? Math.min(this.segments.size() + 2, 16) : 2;
                  composite = new CompositeBuffer(remainingSegments);
                  composite.append(result);
                  result = composite;
               }

               composite.append(src);
            }
         } while(leaseSize > 0);

         return result;
      }
   }

   /**
    * The unchecked generic cast lets checked throwables pass without wrapping, and the
    * RuntimeException return type lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final CompositeBuffer.Reader<Void> BYTE_READER = (BufferSegment src, int leaseSize, Void __, int off) -> {
      return src.readUnsignedByte();
   };
   public static final CompositeBuffer.Reader<Void> SKIP_READER = (BufferSegment src, int leaseSize, Void __, int off) -> {
      src.skipBytes(leaseSize);
      return 0;
   };
   /**
    * Returns the advanced offset so the next segment writes after the bytes already copied.
    */
   public static final CompositeBuffer.Reader<byte[]> BYTES_READER = (BufferSegment src, int leaseSize, byte[] dest, int off) -> {
      src.readInto(off, leaseSize, dest);
      return off + leaseSize;
   };
   public static final CompositeBuffer.Reader<ByteBuffer> BUFFER_READER = (BufferSegment src, int leaseSize, ByteBuffer dest, int off) -> {
      // The limit is narrowed to leaseSize bytes past the position so one segment cannot fill more
      // than its share, then restored; the position carries progress between segments.
      int oldLimit = dest.limit();
      dest.limit(dest.position() + leaseSize);
      src.read(dest);
      dest.limit(oldLimit);
      return 0;
   };
   /**
    * Declared as a ReadOp, not a Reader, because writing can throw IOException.
    */
   public static final CompositeBuffer.ReadOp<OutputStream> STREAM_WRITER = (BufferSegment src, int leaseSize, OutputStream dest, int ignored) -> {
      src.writeTo(dest, leaseSize);
      return 0;
   };

   /**
    * Marks operations that go through readWithSafe.
    */
   public interface Reader<T> extends CompositeBuffer.ReadOp<T> {
   }

   public interface ReadOp<T> {
      /**
       * Consumes length bytes from src and returns the offset for the next segment.
       */
      int apply(BufferSegment src, int length, T state, int offset) throws IOException;
   }
}
