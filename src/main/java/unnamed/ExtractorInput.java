package unnamed;

import androidx.media3.common.DataReader;

import java.io.IOException;

/**
 * Input that can be read, skipped and peeked ahead of the read position.
 */
public interface ExtractorInput extends DataReader {
  /**
   * Peeking reads ahead without moving getPosition(). getPeekPosition() tracks how far ahead it
   * has read, and resetPeekPosition() returns it to the read position.
   */
  long getPosition();

  long getLength();

  boolean peekFullyAllowEof(
          byte[] target, int offset, int length, boolean allowEndOfInput)
          throws IOException;

  long getPeekPosition();

  void resetPeekPosition();

  void advancePeekPosition(int length) throws IOException;

  boolean advancePeekPositionAllowEof(int length, boolean allowEndOfInput)
          throws IOException;

  boolean readFullyAllowEof(
          byte[] target, int offset, int length, boolean allowEndOfInput)
          throws IOException;

  void readFully(byte[] target, int offset, int length)
          throws IOException;

  boolean skipFullyAllowEof(int length, boolean allowEndOfInput)
          throws IOException;

  void skipFully(int length) throws IOException;

  int skip(int length) throws IOException;

  /**
   * The parameter order is length, offset, target. This is the reverse of readFully and
   * peekFullyAllowEof, so arguments are easy to swap.
   */
  int readAt(int length, int offset, byte[] target)
          throws IOException;

  /**
   * Same length, offset, target order as readAt.
   */
  void peekFully(int length, int offset, byte[] target)
          throws IOException;

  /**
   * Peeks length bytes into target at offset (offset, length, target order), as the ID3 peeker and
   * the PS seeker call it.
   */
  void readFullyAt(int offset, int length, byte[] target)
          throws IOException;
}
