// Stand-in for a library piece as the R8-merged TypedHolder touches it (the runner its scheduler uses); not the library, never run in this app.
package unnamed;

public final class TaskQueueRunner {
    public static final TaskQueueRunner INSTANCE = new TaskQueueRunner();

    private TaskQueueRunner() {
    }
}
