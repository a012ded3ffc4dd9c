// Stand-in for a library controller with a pending callback (refresh, then run the callback once unless cancelled)
// as R8-merged code touches it; not the library.
package unnamed;

public abstract class HostController {
    public abstract void refresh();

    public static class PendingCallback {
        public final HostController outer;
        public final Runnable callback;
        public Object pending;

        public PendingCallback(HostController outer, Runnable callback, Object pending) {
            this.outer = outer;
            this.callback = callback;
            this.pending = pending;
        }

        public void cancel() {
            pending = null;
        }
    }
}
