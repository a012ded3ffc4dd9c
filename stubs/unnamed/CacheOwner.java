// Stand-in for okhttp's Http2Connection (its writer and failure handling) as CacheFlushTask flushes through it; not the library, never run in this app.
package unnamed;

import java.io.IOException;

public abstract class CacheOwner {
    public Store store;

    public abstract void reportError(int connectionCode, int streamCode, IOException error);

    public interface Store {
        void flushRange(int start, int end, boolean last) throws IOException;
    }
}
