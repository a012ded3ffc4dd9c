// Stand-in for media3's StatsDataSource under the minified name StreamReadTask reads (open as g); not the library, never run in this app.
package unnamed;

import java.io.IOException;

public interface yh {
    long g(uh dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
