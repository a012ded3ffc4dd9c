// Stand-in for firebase-messaging's broadcast processing as the unused PushIntentHandler touches it (Tasks.call); not the library, never run in this app.
package unnamed;

import java.util.concurrent.Executor;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static PendingTask<Integer> call(Executor executor, CallableTask task) {
        return new PendingTask<>();
    }
}
