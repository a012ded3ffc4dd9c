// Stand-in for media3's caption SEI reader as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class ta {
    /** Caption parsing lives in the library; this stand-in has none. */
    public static void a(long timeUs, ByteWriter data, Object[] outputs) {
        throw new UnsupportedOperationException("caption data is not parsed by this stand-in");
    }
}
