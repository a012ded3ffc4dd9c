// Stand-in for RxJava 2's DisposableHelper (dispose, replace and set-once on a disposable field) as SubscribeOnFlowable calls it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableHelper {
    public static final Disposable DISPOSED = () -> { };

    public static boolean dispose(AtomicReference<Disposable> field) {
        Disposable current = field.getAndSet(DISPOSED);
        if (current != null && current != DISPOSED) {
            current.dispose();
        }
        return current != DISPOSED;
    }

    public static boolean replace(AtomicReference<Disposable> field, Disposable disposable) {
        if (field.get() == DISPOSED) {
            if (disposable != null) {
                disposable.dispose();
            }
            return false;
        }
        field.set(disposable);
        return true;
    }

    public static boolean setOnce(AtomicReference<Disposable> field, Disposable disposable) {
        if (!field.compareAndSet(null, disposable)) {
            disposable.dispose();
            return false;
        }
        return true;
    }
}
