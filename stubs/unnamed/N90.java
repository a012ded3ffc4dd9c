// Stand-in for a runnable callback as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class N90 {
    public interface a {
        void run();
    }
}
