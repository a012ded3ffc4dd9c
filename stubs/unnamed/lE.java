// Stand-in for an RxJava function lambda as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class lE {
    public final Z9 campaign;
    public final int kind;

    public lE(Z9 campaign, int kind) {
        this.campaign = campaign;
        this.kind = kind;
    }
}
