// Stand-in for RxJava's buffer size as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class ou {
    public static final int u = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
}
