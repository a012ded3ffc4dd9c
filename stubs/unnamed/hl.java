// Stand-in for in-app messaging's display controller as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class hl {
    public final fQ f;
    public final oE h;

    public hl(fQ logger, oE message) {
        this.f = logger;
        this.h = message;
    }
}
