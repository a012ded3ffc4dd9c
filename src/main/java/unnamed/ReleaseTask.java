/*
 * Pairs a gp with an rv. toString casts the rv's field w to Hh and its field v to HE, then joins
 * Hh.b, Ro.a.VALUE and d0(true) with colons, so fields of any other types throw
 * ClassCastException.
 */
package unnamed;

/**
 * {@link Ro} that hands itself to its {@link gp} when run.
 */
public final class ReleaseTask implements Ro 
{
    public final gp parent;
    public final rv state;

    public ReleaseTask(gp parent, rv state) {
        super();
        this.parent = parent;
        this.state = state;
    }
    
    @Override 
    public final void a() {
        parent.d(this);
    }
    
    @Override
    public final String toString() {
        final rv ReleaseTaskState = state;
        final Hh ReleaseTaskStateWatchable = (Hh) ReleaseTaskState.w;
        return ReleaseTaskStateWatchable.b + ": " + Ro.a.VALUE + ": " 
                + ((HE) ReleaseTaskState.v).u.d0(true);
    }
}
