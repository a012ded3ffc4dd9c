// Stand-in for media3's Extractor as ExtractorWrapper drives it (init, read, seek, release); a base that reads nothing. Not the library, never run in this app.
package unnamed;

import androidx.media3.extractor.PositionHolder;

import java.io.IOException;

public class ExtractorCore {
    public void init(ExtractorOutput output) {
    }

    /** -1 is the end of input. */
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return -1;
    }

    public void seek(long position, long timeUs) {
    }

    public void release() {
    }
}
