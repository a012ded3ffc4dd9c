package unnamed;

import java.util.concurrent.Executors;
import java.util.function.Supplier;

/**
 * A {@link Supplier} that creates {@link SafeExecutor}s which execute on a single background
 * thread.
 */
public final class SingleThreadExecutorSupplier implements Supplier<SafeExecutor> {

    /**
     * Holds a single instance of the {@link SingleThreadExecutorSupplier} class.
     */
    public static final class InstanceHolder {
        /**
         * Created on first access to InstanceHolder. Class initialization makes that creation
         * thread-safe.
         */
        public static final SingleThreadExecutorSupplier INSTANCE = new SingleThreadExecutorSupplier();
    }

    /**
     * Returns a new {@link SafeExecutor} backed by a new single-thread executor.
     */
    @Override
    public final SafeExecutor get() {
        // Every call starts a new thread. Work that must run in sequence has to share one returned
        // executor.
        return new SafeExecutor(Executors.newSingleThreadExecutor());
    }
}
