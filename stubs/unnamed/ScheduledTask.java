// Stand-in for okhttp's concurrent Task under the form OwnerCallbackTask extends (execute runs it); not the library, never run in this app.
package unnamed;

public abstract class ScheduledTask {
    public abstract void execute();
}
