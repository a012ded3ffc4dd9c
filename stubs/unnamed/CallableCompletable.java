// Stand-in for RxJava 2's CompletableFromCallable as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

import java.util.concurrent.Callable;

public class CallableCompletable extends CompletableTask {
    public final Callable<?> callable;

    public CallableCompletable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void run() throws Exception {
        callable.call();
    }
}
