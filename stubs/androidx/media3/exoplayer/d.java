// Stand-in for media3's player implementation as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package androidx.media3.exoplayer;

import unnamed.EY;

public abstract class d {
    public static int p0;
    public Object Q;
    public Object R;
    public boolean g0;
    public EY m0;

    public abstract void I0(boolean playWhenReady, int suppressionReason);

    public static final class b {
        public final d this$0;

        public b(d outer) {
            this.this$0 = outer;
        }
    }
}
