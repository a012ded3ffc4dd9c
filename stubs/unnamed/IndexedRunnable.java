// Stand-in for an R8-merged library runnable (one body per index) as merged code posts it; not the library. Index 19
// runs a SyncTask's work.
package unnamed;

public final class IndexedRunnable implements Runnable {
    private final Object target;
    private final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 19) {
            ((SyncTask) target).sync();
        } else {
            ((Runnable) target).run();
        }
    }
}
