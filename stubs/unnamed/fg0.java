// Stand-in for the Tasks helpers as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class fg0 {
    /** A task already completed with the given result. */
    public static Vf0 e(Object result) {
        Vf0 task = new Vf0();
        task.result = result;
        return task;
    }
}
