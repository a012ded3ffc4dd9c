// Stand-in for a listener-set event as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class E30 {
    public interface b {
        void b(Object listener);
    }
}
