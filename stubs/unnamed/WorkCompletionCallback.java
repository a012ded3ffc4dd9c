// Stand-in for the listener that forwards the delegate worker's result to ConstraintTrackingWorker; not the library, never run in this app.
package unnamed;

public class WorkCompletionCallback implements Runnable {
    public WorkCompletionCallback(ConstraintTrackingWorker worker, ListenableFuture future) {
    }

    @Override
    public void run() {
    }
}
