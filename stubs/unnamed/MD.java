// Stand-in for in-app messaging's image message as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class MD extends oE {
    public Object e;
}
