// Stand-in for a Tasks task as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Vf0 {
    public final List<Object> listeners = new ArrayList<>();
    public Object result;
    public Exception exception;

    /** The result; throws when the task failed. */
    public Object j() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /** Adds a listener and returns this task. */
    public Vf0 e(Object listener) {
        listeners.add(listener);
        return this;
    }

    /** The error the task failed with, or null. */
    public Exception i() {
        return exception;
    }

    /** Adds a success, failure or cancel listener; the executor is where the library would call it. */
    public Vf0 f(java.util.concurrent.Executor executor, Object listener) {
        return e(listener);
    }

    public Vf0 d(java.util.concurrent.Executor executor, Object listener) {
        return e(listener);
    }

    public Vf0 a(java.util.concurrent.Executor executor, Object listener) {
        return e(listener);
    }
}
