// Stand-in for RxJava's Maybe-to-Observable as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class KN extends JU {
    public final mN source;

    public KN(mN source) {
        this.source = source;
    }
}
