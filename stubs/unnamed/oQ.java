// Stand-in for in-app messaging's modal message as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class oQ extends oE {
    public Object g;
}
