// Stand-in for in-app messaging's card message as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class ma extends oE {
    public Object g;
    public Object h;
}
