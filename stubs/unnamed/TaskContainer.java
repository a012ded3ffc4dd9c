// Stand-in for jsoup's Element (a tag, base URI and attributes) as TaskGroup (jsoup's FormElement) extends it; not the library, never run in this app.
package unnamed;

public class TaskContainer extends TaskNode {
    public final TaskOwner tag;
    public final String baseUri;
    public final TaskConfig attributes;

    public TaskContainer(TaskOwner tag, String baseUri, TaskConfig attributes) {
        this.tag = tag;
        this.baseUri = baseUri;
        this.attributes = attributes;
    }

    public TaskContainer copy() {
        throw new UnsupportedOperationException("HTML elements are not in this build");
    }

    @Override
    public TaskNode copyAs() {
        return copy();
    }

    @Override
    public void removeItem(TaskNode node) {
        throw new UnsupportedOperationException("HTML elements are not in this build");
    }
}
