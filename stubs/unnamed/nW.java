// Stand-in for a consumer as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class nW {
    public interface a {
        void accept(Object value);
    }
}
