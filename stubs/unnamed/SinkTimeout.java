// Stand-in for okio's Timeout (throwIfReached) as OutputStreamSink checks it; not the library, never run in this app.
package unnamed;

import java.io.IOException;

public class SinkTimeout {
    public void throwIfReached() throws IOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new java.io.InterruptedIOException("interrupted");
        }
    }
}
