// Stand-in for a listener event as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface Zw {
    void b(Object listener);
}
