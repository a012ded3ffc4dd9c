// Stand-in for media3's ExtractorOutput as ExtractorWrapper and Id3Reader use it (tracks, their end, the seek map); not the library, never run in this app.
package unnamed;

import androidx.media3.extractor.SeekMap;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void setSeekMap(SeekMap seekMap);

    /** What hands out the track outputs of a chunk (media3's TrackOutputProvider). */
    interface OutputProvider {
    }

    /** What creates the chunk extractors (media3's ChunkExtractor.Factory). */
    interface ExtractorFactoryApi {
    }
}
