// Stand-in for a library scheduler of sync work (one lock, schedule now or later) as R8-merged code touches it; not the library.
package unnamed;

public abstract class SyncScheduler {
    public static final Object LOCK = new Object();

    public abstract void schedule(boolean delayed);
}
