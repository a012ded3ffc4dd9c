// Stand-in for RxJava 2's MaybeFromCallable as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

import java.util.concurrent.Callable;

public final class MaybeFromCall<T> extends MaybeStream<T> {
    public final Callable<T> call;

    public MaybeFromCall(Callable<T> call) {
        this.call = call;
    }

    @Override
    public T get() throws Exception {
        return call.call();
    }
}
