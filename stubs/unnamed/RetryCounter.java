// Stand-in for a countdown of pending parts that completes when the last one arrives as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

public abstract class RetryCounter {
    public int pending;

    public abstract void onComplete(Object result);
}
