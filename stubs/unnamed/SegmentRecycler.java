// Stand-in for okio's SegmentPool as OutputStreamSink hands a used segment back; this pool keeps none. Not the library, never run in this app.
package unnamed;

public final class SegmentRecycler {
    public static void recycle(BufferSegment segment) {
    }
}
