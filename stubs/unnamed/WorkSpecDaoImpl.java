// Stand-in for WorkManager's WorkSpecDao_Impl (the spec of an id) as ConstraintTrackingRunnable calls it; not the library, never run in this app.
package unnamed;

import androidx.work.impl.model.WorkSpec;

public abstract class WorkSpecDaoImpl {
    public abstract WorkSpec i(String id);
}
