// Stand-in for RxJava 2's CompletableFromCallable as the merged CallbackAdapter names it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredTask extends CallableCompletable {
    public DeferredTask(Callable<?> callable) {
        super(callable);
    }
}
