// Stand-in for okio's Buffer (its size and first segment) as OutputStreamSink writes it out; not the library, never run in this app.
package unnamed;

public final class SegmentBuffer {
    public long size;
    public BufferSegment head;
}
