// Stand-in for jsoup's Elements (a list of elements) as TaskGroup keeps its form's controls; not the library, never run in this app.
package unnamed;

import java.util.ArrayList;

public final class TaskSet extends ArrayList<TaskNode> {
}
