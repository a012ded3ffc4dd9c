// Stand-in for a two-argument listener-set callback as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface bF {
    void d(Object first, Object second);
}
