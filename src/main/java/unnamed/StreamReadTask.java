package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * An abstract base class for {@link Za} implementations that open a {@link yh} and
 * read it until the end of the stream. The intermediate data is stored in a byte array.
 */
public abstract class StreamReadTask extends Za {

  /**
   * Set from another thread by b(); the read loop checks it before each read, so a cancel takes
   * effect only between reads.
   */
  public volatile boolean cancelled;
  public byte[] buffer;

  public StreamReadTask(
      uh dataSpec,
      yh dataSource,
      int trackType,
      pv trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      String contentId) {
    super(
        dataSpec,
        dataSource,
        trackType,
        trackFormat,
        trackSelectionReason,
        trackSelectionData,
        startTimeUs,
        endTimeUs,
        contentId);
  }

  @Override
  public final void b() {
    cancelled = true;
  }

  @Override
  public final void a() throws IOException {
    try {
      i.g(b);
      int bytesRead = 0;
      int limit = 0;
      int allocationSize = 16384;
      while (bytesRead != -1 && !cancelled) {
        // Grows by 16384 whenever less than that is free, so every read may fill a full 16384
        // bytes.
        if (buffer.length < limit + allocationSize) {
          buffer = Arrays.copyOf(buffer, buffer.length + allocationSize);
        }
        bytesRead = i.read(buffer, limit, allocationSize);
        if (bytesRead != -1) {
          limit += bytesRead;
        }
      }
      // A cancelled load publishes nothing. Otherwise the result is trimmed to the bytes actually
      // read.
      if (!cancelled) {
        ((MB.a) this).l = Arrays.copyOf(buffer, limit);
      }
    } finally {
      F6.O(i);
    }
  }
}
