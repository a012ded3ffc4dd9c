// Stand-in for the file-download library's executors; not the library.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    private static final TaskExecutors INSTANCE = new TaskExecutors();

    /** The pools by kind of work. */
    public static final class ExecutorSupplier {
        public final ExecutorService downloadExecutor = Executors.newFixedThreadPool(2);
    }

    public final ExecutorSupplier executorSupplier = new ExecutorSupplier();

    public static TaskExecutors getInstance() {
        return INSTANCE;
    }
}
