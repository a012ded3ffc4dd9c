// Stand-in for media3's ChunkIndex (the sizes, offsets, durations and start times of a media's chunks) as ExtractorWrapper and TypedHolder use it; not the library.
package unnamed;

public class MergedArrays {
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durations;
    public final long[] keys;

    public MergedArrays(int[] sizes, long[] offsets, long[] durations, long[] keys) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durations = durations;
        this.keys = keys;
    }
}
