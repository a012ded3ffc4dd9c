// Stand-in for a target row consumer as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class K60 implements Ye {
    public final int kind;
    public final O60 cache;
    public final uL consumer;

    public K60(int kind, O60 cache, uL consumer) {
        this.kind = kind;
        this.cache = cache;
        this.consumer = consumer;
    }

    /** Row handling lives in the library; this stand-in has none. */
    @Override
    public void accept(Object row) {
        throw new UnsupportedOperationException("rows are not handled by this stand-in");
    }
}
