// Stand-in for an RxJava Maybe operator as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class tN extends mN {
    public final ha0 source;
    public final Object function;

    public tN(ha0 source, Object function) {
        super(null);
        this.source = source;
        this.function = function;
    }
}
