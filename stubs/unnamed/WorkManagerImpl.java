// Stand-in for WorkManager's WorkManagerImpl as ConstraintTrackingRunnable reaches it (instance, database, task executor under minified names); not the library, never run in this app.
package unnamed;

import android.content.Context;

public abstract class WorkManagerImpl {
    public Database w;
    public Object x;

    public static WorkManagerImpl i0(Context context) {
        throw new UnsupportedOperationException("WorkManager internals are not in this build");
    }

    public interface Database {
        Object n();
    }
}
