// Stand-in for WorkManager's WorkConstraintsTracker as ConstraintTrackingRunnable calls it (replace the specs, whether an id's constraints are met); not the library, never run in this app.
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.List;

public class WorkConstraintsTracker {
    public WorkConstraintsTracker(android.content.Context context, Object taskExecutor, ConstraintTrackingWorker callback) {
    }

    public void b(List<WorkSpec> specs) {
    }

    public boolean a(String id) {
        return false;
    }
}
