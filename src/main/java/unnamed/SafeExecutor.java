/*
 * An Executor that wraps each task before passing it to the delegate executor service. Any
 * Exception the task throws is caught inside the wrapper and does not reach the delegate's worker
 * thread. Errors are not caught.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SafeExecutor implements Executor {
    public final Executor delegate;

    public SafeExecutor(ExecutorService executorService) {
        this.delegate = executorService;
    }

    @Override
    public final void execute(Runnable runnable) {
        SafeRunnable safeRunnable = new SafeRunnable(runnable);
        this.delegate.execute(safeRunnable);
    }

    public static final class SafeRunnable implements Runnable {
        public final Runnable task;

        public SafeRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public final void run() {
            try {
                this.task.run();
            } catch (Exception runtimeException) {
                TRuntimeLog.of("Executor");
            }
        }
    }
}
