// Stand-in for a Tasks task (finished or not, its result or error) as R8-merged listeners receive it; not the library.
package unnamed;

public class PendingTask<T> {
    public boolean complete;
    public Object result;
    public Exception exception;

    /** The next step on the executor, as the unused PushIntentHandler chains it. */
    public PendingTask<T> continueWithTask(java.util.concurrent.Executor executor, Object continuation) {
        return new PendingTask<>();
    }
}
