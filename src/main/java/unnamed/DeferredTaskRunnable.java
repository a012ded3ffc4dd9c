/*
 * Runnable that calls execute(true) on the DeferredTask it was given, so the call can be posted
 * and run later.
 */
package unnamed;

public final class DeferredTaskRunnable implements Runnable {
    public final DeferredTask owner;

    public DeferredTaskRunnable(DeferredTask owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.execute(true);
    }
}
