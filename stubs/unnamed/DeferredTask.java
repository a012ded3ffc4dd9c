// Stand-in for RxJava 2's CompletableFromCallable as the merged CallbackAdapter names it as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredTask extends CompletableTask {
    public final Callable<?> callable;

    public DeferredTask(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void run() throws Exception {
        callable.call();
    }
}
