package unnamed;

import java.io.IOException;

/**
 * Holds a sequence of pending TrueHD sample chunks.
 */
public final class TrueHdChunkBuffer {

  public final byte[] header;

  public int count;
  public int size;
  public long startTimeUs;
  public int flags;
  public int nextOffset;
  /** Whether a valid TrueHD sync header has been seen. */
  public boolean started;

  public TrueHdChunkBuffer() {
    header = new byte[10];
  }

  /**
   * Outputs the current buffer of sample chunks to {@code output} and resets the buffer.
   */
  public void flushChunk(
      li0 output,
      li0.a cryptoData) {
    if (count > 0) {
      output.a(startTimeUs, flags, size, nextOffset, cryptoData);
      count = 0;
    }
  }

  /**
   * Adds a sample to the sample chunk buffer.
   *
   * @param output The output to which a full chunk is flushed.
   * @param nextTimeUs The timestamp to assign the sample being added.
   * @param flags The sample flags to assign the sample being added.
   * @param size The size of the sample to be added.
   * @param offset The offset of the sample to be added.
   * @param cryptoData See {@link li0#a(long, int, int, int, li0.a)}
   */
  public void appendSample(li0 output, long nextTimeUs,
      int flags, int size, int offset, li0.a cryptoData) {
    oF.Q("TrueHD chunk samples must be contiguous in the sample queue.",
        nextOffset <= offset + size);
    if (!started) {
      return;
    }
    if (count++ == 0) {
      startTimeUs = nextTimeUs;
      this.flags = flags;
      this.size = 0;
    }
    this.size += size;
    nextOffset = offset;
    if (count >= 16) {
      flushChunk(output, cryptoData);
    }
  }

  /**
   * Peeks the next 10 bytes to determine whether they start a valid TrueHD sample and caches the
   * result in {@link #started}.
   */
  public void readSyncHeader(Aq input) throws IOException {
    if (started) {
      return;
    }
    input.b(0, 10, header);
    input.s();
    // Check that the next 10 bytes match the TrueHD syncword.
    if ((header[4] & 0xFF) == 0xF8 && (header[5] & 0xFF) == 0x72 && (header[6] & 0xFF) == 0x6F
        && (header[7] & 0xFE) == 0xBA) {
      int rateBits = (header[(header[7] & 0xFF) == 0xBB ? 9 : 8] >> 4) & 7;
      if ((40 << rateBits) != 0) {
        started = true;
      }
    }
  }
}
