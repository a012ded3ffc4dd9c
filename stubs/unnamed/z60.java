// Stand-in for a document removal row consumer as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class z60 implements Ye {
    public final int kind;
    public final A60 persistence;
    public final int[] removed;

    public z60(int kind, A60 persistence, int[] removed) {
        this.kind = kind;
        this.persistence = persistence;
        this.removed = removed;
    }

    /** Row handling lives in the library; this stand-in has none. */
    @Override
    public void accept(Object row) {
        throw new UnsupportedOperationException("rows are not handled by this stand-in");
    }
}
