// Stand-in for a row consumer as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface Ye {
    void accept(Object value);
}
