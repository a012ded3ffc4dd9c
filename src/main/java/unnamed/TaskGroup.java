/*
 * Task container that also tracks pending tasks. removeItem takes a node out of both the base
 * container and pendingTasks, keeping the two in step.
 */
package unnamed;

public final class TaskGroup extends TaskContainer {
    public final TaskSet pendingTasks = new TaskSet();

    public TaskGroup(TaskOwner owner, TaskConfig config) {
        super(owner, null, config);
    }

    @Override
    public final Object clone() {
        // All three copy methods delegate to the base copy and cast, so the base copy must return
        // a TaskGroup.
        return (TaskGroup) super.copy();
    }

    @Override
    public final TaskNode copyAs() {
        return (TaskGroup) super.copy();
    }

    @Override
    public final void removeItem(TaskNode node) {
        super.removeItem(node);
        this.pendingTasks.remove(node);
    }

    @Override
    public final TaskContainer copy() {
        return (TaskGroup) super.copy();
    }
}
