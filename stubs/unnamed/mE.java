// Stand-in for in-app messaging's campaign cache as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class mE {
    public static X9 c;
    public mN b;

    /** The cached campaigns. */
    public mN a() {
        return b;
    }
}
