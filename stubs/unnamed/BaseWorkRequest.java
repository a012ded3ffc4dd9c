// Stand-in for WorkManager's WorkRequest (its builder's id, tags and spec) as the renamed OneTimeWorkRequest extends it; not the library, never run in this app.
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

public abstract class BaseWorkRequest {
    public BaseWorkRequest(int kind) {
    }

    public abstract static class Builder<B extends Builder<?, ?>, W extends BaseWorkRequest> {
        public Set<String> tags;
        public UUID id;
        public WorkSpec workSpec;
    }
}
