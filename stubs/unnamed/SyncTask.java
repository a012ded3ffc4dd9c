// Stand-in for a library sync job (work handed to its own executor) as R8-merged code touches it; not the library.
package unnamed;

import java.util.concurrent.Executor;

public abstract class SyncTask {
    public final Executor executor;

    protected SyncTask(Executor executor) {
        this.executor = executor;
    }

    public abstract void sync();
}
