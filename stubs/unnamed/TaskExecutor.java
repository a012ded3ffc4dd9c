// Stand-in for firebase-messaging's broadcast processing as the unused PushIntentHandler touches it (its executor of the given thread count); not the library, never run in this app.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor implements Executor {
    private final ExecutorService threads;

    public TaskExecutor(int threadCount) {
        this.threads = Executors.newFixedThreadPool(threadCount);
    }

    @Override
    public void execute(Runnable task) {
        threads.execute(task);
    }
}
