// Stand-in for media3's chunk index arrays as the R8-merged TypedHolder merges them; not the library, never run in this app.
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
