// Stand-in for media3's MediaSourceList event forwarder under the minified names the R8-merged TaskDispatcher uses
// (j: the list, a: its forwarding listener, i: the analytics sink, Y: DRM session released); not the library, never run
// in this app.
package androidx.media3.exoplayer;

import unnamed.MediaSourceRef;

public final class j {
    public final Sink i;

    public j(Sink i) {
        this.i = i;
    }

    /** Receives the events that the list forwards. */
    public interface Sink {
        void Y(Integer windowIndex, MediaSourceRef.PeriodId periodId);
    }

    public static final class a {
        public final j this$0;

        public a(j list) {
            this.this$0 = list;
        }
    }
}
