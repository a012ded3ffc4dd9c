// Stand-in for datatransport's Uploader (its guard runs the pending uploads) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public final class Uploader {
    public final Guard guard = new Guard();

    public static final class Guard {
        public final Queue<Runnable> pending = new ArrayDeque<>();

        public void runPending() {
            Runnable next;
            while ((next = pending.poll()) != null) {
                next.run();
            }
        }
    }
}
