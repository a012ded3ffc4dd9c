// Stand-in for Firebase components' deferred handler as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class dk {
    public interface a {
        void h(N00 provider);
    }
}
