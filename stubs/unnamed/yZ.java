// Stand-in for a task completion listener as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface yZ {
    void k(Vf0 task);
}
