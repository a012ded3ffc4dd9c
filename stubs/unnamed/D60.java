// Stand-in for a target removal row consumer as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import android.util.SparseArray;

public final class D60 implements Ye {
    public final O60 cache;
    public final SparseArray<Qf0> activeTargets;
    public final int[] removed;
    public final int kind;

    public D60(O60 cache, SparseArray<Qf0> activeTargets, int[] removed, int kind) {
        this.cache = cache;
        this.activeTargets = activeTargets;
        this.removed = removed;
        this.kind = kind;
    }

    /** Row handling lives in the library; this stand-in has none. */
    @Override
    public void accept(Object row) {
        throw new UnsupportedOperationException("rows are not handled by this stand-in");
    }
}
