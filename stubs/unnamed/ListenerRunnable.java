// Stand-in for the Tasks runnable that hands a finished task to a listener on its executor, as R8-merged code posts it; not the library.
package unnamed;

public final class ListenerRunnable implements Runnable {
    private final TaskListenerAdapter adapter;
    private final PendingTask task;
    private final int kind;

    public ListenerRunnable(TaskListenerAdapter adapter, PendingTask task, int kind) {
        this.adapter = adapter;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object target;
        synchronized (adapter.lock) {
            target = adapter.target;
        }
        if (target instanceof ListCallback) {
            ((ListCallback) target).onComplete(task);
        } else if (target instanceof CompletableTask) {
            CompletableTask source = (CompletableTask) target;
            if (task.exception != null) {
                source.trySetException(task.exception);
            } else {
                source.trySetResult(task.result);
            }
        }
    }
}
