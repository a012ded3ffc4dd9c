// Stand-in for RxJava 2's CompletableFromCallable as the merged CallbackAdapter names it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredTask extends CallableCompletable {
    public DeferredTask(Callable<?> callable) {
        super(callable);
    }

    /** Runs the deferred work, as DeferredTaskRunnable calls it; its library body is not known from the code. */
    public void execute(boolean immediate) {
        throw new UnsupportedOperationException("not in this build");
    }
}
