// Stand-in for the seek map that wraps a chunk index, as ExtractorWrapper unwraps it; not the library, never run in this app.
package unnamed;

public abstract class SeekMapWrapper implements androidx.media3.extractor.SeekMap {
    public abstract MergedArrays getSeekMap();
}
