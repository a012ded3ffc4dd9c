// Stand-in for media3's ChunkExtractor as the renamed ExtractorWrapper implements it; not the library, never run in this app.
package unnamed;

import java.io.IOException;

public interface Extractor {
    MergedArrays getSeekMap();

    void release();

    boolean read(ExtractorInput input) throws IOException;

    void seek(ExtractorOutput.OutputProvider provider, long startTimeUs, long endTimeUs);

    Format2[] getTrackFormats();
}
