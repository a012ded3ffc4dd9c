// Stand-in for media3's ExoPlayerImpl (playback snapshot, play-when-ready update, internal handler, listeners) under the minified name R8-merged code uses; not the library, never run in this app.
package androidx.media3.exoplayer;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlaybackSnapshot;

public class d {
    /** A static the merged code reads before its calls (it makes the class initialize). */
    public static int p0;
    public boolean g0;
    public PlaybackSnapshot m0 = new PlaybackSnapshot();
    public Object Q;
    public Object R;
    public e l;
    public Listeners m = new Listeners();

    /** Applies playWhenReady with its suppression reason to the current snapshot. */
    public void I0(int suppressionReason, boolean playWhenReady) {
        m0.suppressionReason = suppressionReason;
        m0.playWhenReady = playWhenReady;
    }

    /** A listener event of the player; this$0 is the player it reports on. */
    public static final class b {
        public final d this$0;

        public b(d outer) {
            this.this$0 = outer;
        }
    }

    /** Checks that the player is used from its application thread. */
    public void L0() {
    }

    /** The player's listeners; an event is handed to each. */
    public static final class Listeners {
        public final List<Object> listeners = new ArrayList<>();

        public void sendEvent(int eventFlag, unnamed.ListenerGroup.Event event) {
            for (Object listener : listeners) {
                event.invoke(listener);
            }
        }
    }
}
