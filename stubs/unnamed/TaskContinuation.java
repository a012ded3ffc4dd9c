// Stand-in for Firestore's task continuation that builds the next request from a finished task as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation {
    Object createRequest(Task task);
}
