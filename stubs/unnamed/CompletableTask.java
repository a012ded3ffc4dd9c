// Stand-in for RxJava 2's Completable (work that completes or fails); here a pull: run() does the work as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

import java.util.concurrent.Callable;

public abstract class CompletableTask {
    public abstract void run() throws Exception;

    /** Runs this, then the next step: a Runnable is run, a Callable is called and its value given. */
    public MaybeStream<Object> andThen(Object next) {
        CompletableTask self = this;
        return new MaybeStream<Object>() {
            @Override
            public Object get() throws Exception {
                self.run();
                if (next instanceof Callable) {
                    return ((Callable<?>) next).call();
                }
                ((Runnable) next).run();
                return null;
            }
        };
    }

    public PeekCompletable doOnComplete(Runnable action) {
        return new PeekCompletable(this, FunctionUtils.NO_OP, action);
    }

    /** Runs the work at once; an error goes unhandled as in RxJava. */
    public void subscribe() {
        try {
            run();
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /** Outcome when this stands as a completion source: first set wins. */
    public Object result;
    public Exception error;
    public boolean canceled;
    public boolean done;

    public synchronized boolean trySetResult(Object value) {
        if (done) {
            return false;
        }
        done = true;
        result = value;
        return true;
    }

    public synchronized boolean trySetException(Exception e) {
        if (done) {
            return false;
        }
        done = true;
        error = e;
        return true;
    }

    public synchronized boolean trySetCanceled() {
        if (done) {
            return false;
        }
        done = true;
        canceled = true;
        return true;
    }

    /** As a completion source's task, as the unused PushIntentHandler chains it. */
    public void addCompleteListener(java.util.concurrent.Executor executor, Object listener) {
    }

    public <T> PendingTask<T> continueWith(Object mapper, Object errorMapper) {
        return new PendingTask<>();
    }
}
