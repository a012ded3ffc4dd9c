// Stand-in for WorkManager's ConstraintTrackingWorker as the R8-renamed ConstraintTrackingRunnable reads it (its parameters, context, lock, cancel flag, result future and delegate under minified names); the served worker of this version has none of these. Never run in this app.
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public Params v_2;
    public Context u;
    public Object z;
    public final Object A = new Object();
    public boolean B;
    public ResultFuture C;
    public Delegate D;

    /** The worker's parameters: id, input data, background executor and worker factory. */
    public static class Params {
        public UUID a;
        public InputData b;
        public Executor c;
        public Factory d;
    }

    public static class InputData {
        public Map<String, Object> a;
    }

    public interface Factory {
        Delegate a(Context context, String className, Object params);
    }

    public interface Delegate {
        ListenableFuture c();
    }

    public interface ResultFuture {
        void j(Object result);
    }
}
