// Stand-in for in-app messaging's banner message as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class T6 extends oE {
    public Object g;
}
