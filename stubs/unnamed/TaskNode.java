// Stand-in for jsoup's Node (shallow copy, child removal) as TaskGroup overrides it; not the library, never run in this app.
package unnamed;

public abstract class TaskNode {
    public abstract TaskNode copyAs();

    public abstract void removeItem(TaskNode node);
}
