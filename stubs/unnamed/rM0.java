// Stand-in for a Tasks task that its owner completes (set a result or an error, tell failure listeners) as R8-merged
// code touches it; not the library.
package unnamed;

public class rM0 extends Vf0 {
    private boolean complete;

    /** Completes with this result. */
    public synchronized void s(Object value) {
        result = value;
        complete = true;
    }

    /** Fails with this error and tells the failure listeners. */
    public void r(Exception error) {
        synchronized (this) {
            exception = error;
            complete = true;
        }
        for (Object listener : listeners) {
            if (listener instanceof ErrorCallback) {
                ((ErrorCallback) listener).onError(error);
            }
        }
    }

    /** Adds a failure listener, told at once when this has already failed. */
    public rM0 c(ErrorCallback listener) {
        boolean failed;
        synchronized (this) {
            listeners.add(listener);
            failed = complete && exception != null;
        }
        if (failed) {
            listener.onError(exception);
        }
        return this;
    }
}
