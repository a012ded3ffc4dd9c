// Stand-in for a sequence-number consumer as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class vL implements Ye {
    public final wL.c buffer;
    public final int kind;

    public vL(wL.c buffer, int kind) {
        this.buffer = buffer;
        this.kind = kind;
    }

    @Override
    public void accept(Object sequenceNumber) {
        buffer.add((Long) sequenceNumber);
    }
}
