// Stand-in for RxJava 2's SequentialDisposable (a replaceable disposable) as SubscribeOnFlowable holds its scheduled task in it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SequentialDisposable extends AtomicReference<Disposable> implements Disposable {
    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}
