// Stand-in for media3's ExtractorInput under the minified name TrueHdChunkBuffer peeks with (peekFully as b, resetPeekPosition as s); not the library, never run in this app.
package unnamed;

import java.io.IOException;

public interface Aq {
    void b(int offset, int length, byte[] target) throws IOException;

    void s();
}
