// Stand-in for a function as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface Uw {
    Object apply(Object input);
}
