/*
 * Bridges task callbacks in several modes selected by mode. Mode 0 and any value other than 1
 * always dispatch onComplete work to the executor, while mode 1 does so only while a ListCallback
 * target is still set, which onCanceled clears. The success, cancel and failure callbacks forward
 * straight into a CompletableTask target.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskListenerAdapter
        implements TaskCompletionListener, com.google.android.gms.tasks.OnSuccessListener<Object>,
        com.google.android.gms.tasks.OnFailureListener, CancelListener {
    public final Executor executor;
    public final int mode;
    public final Object lock;

    public Object target;

    public TaskListenerAdapter(Executor paramExecutor, ListCallback paramListCallback) {
        this.mode = 1;
        this.lock = new Object();
        this.executor = paramExecutor;
        this.target = paramListCallback;
    }

    public TaskListenerAdapter(Executor paramExecutor, Object paramObject,
                               CompletableTask paramTaskCompletionSource, int i) {
        this.mode = i;
        this.executor = paramExecutor;
        this.lock = paramObject;
        this.target = paramTaskCompletionSource;
    }

    @Override
    public final void onComplete(PendingTask paramTask) {
        Object localObject;
        switch (mode) {
            case 0:
                executor.execute(new ListenerRunnable(
                        this, paramTask, 9));
                return;
            case 1:
                // The null check is under the lock, but the runnable runs later on the executor,
                // so a cancel after this point does not stop it.
                synchronized (lock) {

                    localObject = (ListCallback) target;
                    if (localObject == null) {
                        return;
                    }
                }


                executor.execute(new ListenerRunnable(
                        this, paramTask, 10));
                return;
            default:
                localObject = new ListenerRunnable(this, paramTask, 11);
                break;
        }
        executor.execute((Runnable) localObject);
    }

    @Override
    public final void onCanceled() {
        // Only mode 1 supports cancellation; any other mode throws UnsupportedOperationException.
        switch (mode) {
            default:
                throw new UnsupportedOperationException();
            case 1:
                break;
        }
        synchronized (lock) {

            target = null;
        }
    }

    /**
     * These three forwarders cast target to CompletableTask, so they need the four-argument
     * constructor's target.
     */
    @Override
    public final void onSuccess(Object paramObject) {
        ((CompletableTask) target).trySetResult(paramObject);
    }

    @Override
    public final void onTaskCanceled() {
        ((CompletableTask) target).trySetCanceled();
    }

    @Override
    public final void onFailure(Exception paramException) {
        ((CompletableTask) target).trySetException(paramException);
    }
}
