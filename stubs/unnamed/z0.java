// Stand-in for a runnable action as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface z0 {
    void run();
}
