// Stand-in for a function lambda as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import android.database.Cursor;

public final class bq implements TI.a {
    public final int kind;

    public bq(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        if (kind == 14) {
            return ((Cursor) input).getLong(0);
        }
        throw new UnsupportedOperationException("kind " + kind);
    }
}
