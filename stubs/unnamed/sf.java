// Stand-in for a task continuation as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface sf {
    Object i(Vf0 task);
}
