// Stand-in for datatransport's SQLite event store as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class w60 {
    public static final go z = new go("proto");
    public final SQLiteOpenHelper helper;
    public final Clock v;

    public interface a {
        Object apply(Object input);
    }

    public interface Clock {
        long a();
    }

    public w60(SQLiteOpenHelper helper, Clock clock) {
        this.helper = helper;
        this.v = clock;
    }

    public abstract Object O(Vi0 context);

    public abstract void i(Iterable events);

    public SQLiteDatabase b0() {
        return helper.getWritableDatabase();
    }

    /** The stored id of a transport context, or null when it has none. */
    public static Long c0(SQLiteDatabase database, Vi0 context) {
        return (Long) f0(database.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ?", new String[] {context.a}),
                cursor -> ((Cursor) cursor).moveToNext() ? ((Cursor) cursor).getLong(0) : null);
    }

    /** Applies the function to the cursor and closes it. */
    public static Object f0(Cursor cursor, a function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
