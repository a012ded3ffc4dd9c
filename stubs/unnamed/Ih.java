// Stand-in for a function lambda as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import android.database.Cursor;

public final class Ih implements TI.a, w60.a {
    public final int kind;

    public Ih(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 12:
                return ((Cursor) input).moveToNext();
            case 15:
                return ((Cursor) input).getLong(0);
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
