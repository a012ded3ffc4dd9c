// Stand-in for okio's Sink as OutputStreamSink implements it; not the library, never run in this app.
package unnamed;

import java.io.IOException;

public interface ByteSink {
    void write(SegmentBuffer source, long byteCount) throws IOException;

    void flush() throws IOException;

    SinkTimeout timeout();

    void close() throws IOException;
}
