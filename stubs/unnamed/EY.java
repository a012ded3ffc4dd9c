// Stand-in for media3's playback info as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class EY {
    public final boolean m;
    public final int l;
    public final int n;

    public EY(boolean playWhenReady, int suppressionReason, int state) {
        this.m = playWhenReady;
        this.l = suppressionReason;
        this.n = state;
    }
}
