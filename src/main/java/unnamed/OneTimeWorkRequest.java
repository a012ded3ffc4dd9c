/*
 * Work request built with super argument 0. Its builder gives each request a random UUID and a
 * WorkSpec keyed by that id and the worker's class name. The class name is also added as a tag,
 * and the merger is set to OverwritingInputMerger.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.OverwritingInputMerger;
import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.UUID;

public final class OneTimeWorkRequest extends BaseWorkRequest {
    public OneTimeWorkRequest() {
        super(0);
    }

    public static final class Builder extends BaseWorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> {
        public Builder(Class<? extends ListenableWorker> workerClass) {
            tags = new HashSet<>();
            id = UUID.randomUUID();
            workSpec = new WorkSpec(id.toString(), workerClass.getName());
            tags.add(workerClass.getName());
            workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
        }
    }
}
