// Stand-in for an RxJava Maybe operator as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class BN extends mN {
    public final mN source;
    public final Object function;

    public BN(mN source, Object function) {
        super(null);
        this.source = source;
        this.function = function;
    }
}
