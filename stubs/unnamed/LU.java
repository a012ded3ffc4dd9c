// Stand-in for an RxJava Observable filter as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class LU extends JU {
    public final JU source;
    public final Object function;

    public LU(JU source, Object function) {
        super();
        this.source = source;
        this.function = function;
    }
}
