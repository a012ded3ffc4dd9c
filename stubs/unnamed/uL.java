// Stand-in for a target consumer as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class uL {
    public final wL.c buffer;
    public final int kind;

    public uL(wL.c buffer, int kind) {
        this.buffer = buffer;
        this.kind = kind;
    }
}
