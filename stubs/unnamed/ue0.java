// Stand-in for a predicate as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface ue0 {
    boolean test(Object value);
}
