// Stand-in for the owner that a library task or node reports to: okhttp's task owner (handleTask, as OwnerCallbackTask calls it) and jsoup's Tag (as TaskGroup is made with it); not the library, never run in this app.
package unnamed;

public abstract class TaskOwner {
    public abstract void handleTask(ScheduledTask task);
}
