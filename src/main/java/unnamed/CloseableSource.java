/*
 * Abstract source that exposes info, a length and a buffered source; close calls getSource() again
 * and closes that result quietly, so it only reaches a source that getSource() still returns.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableSource implements Closeable {
    public abstract SourceInfo getInfo();

    public abstract long getLength();

    public abstract BufferedSource getSource();

    @Override
    public final void close() {
        Closeables.closeQuietly(getSource());
    }
}
