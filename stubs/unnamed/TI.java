// Stand-in for a Guava-style function as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class TI {
    public interface a {
        Object apply(Object input);
    }
}
