// Stand-in for okhttp's concurrent Task (a named task whose runTask gives the delay until it runs again, -1 for never) as CacheFlushTask extends it; not the library, never run in this app.
package unnamed;

public abstract class AsyncTask {
    public final String name;
    public final boolean cancelable;

    protected AsyncTask(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long runTask();
}
