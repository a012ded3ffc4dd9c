// Stand-in for a consumer as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface Xe {
    void accept(Object value);
}
