// Stand-in for in-app messaging's campaign filter as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class tE {
    public final mE g;

    public tE(mE cache) {
        this.g = cache;
    }
}
