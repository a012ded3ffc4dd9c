/*
 * Runnable that, when run, calls dispatch on the handler of the DispatchEntry given at
 * construction.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final DispatchEntry owner;

    public CallbackRunnable(DispatchEntry owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.handler.dispatch();
    }
}
