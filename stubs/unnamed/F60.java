// Stand-in for Firestore's SQLite database as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class F60 {
    public final SQLiteDatabase database;
    public O60 w;

    public F60(SQLiteDatabase database) {
        this.database = database;
    }

    public d i0(String sql) {
        return new d(database, sql);
    }

    /** A query with its bound arguments. */
    public static final class d {
        public final SQLiteDatabase database;
        public final String sql;
        public String[] args = new String[0];

        public d(SQLiteDatabase database, String sql) {
            this.database = database;
            this.sql = sql;
        }

        public void a(Object... values) {
            args = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                args[i] = String.valueOf(values[i]);
            }
        }

        /** The function applied to the first row, or null when there is none. */
        public Object c(TI.a function) {
            try (Cursor cursor = e()) {
                return cursor.moveToFirst() ? function.apply(cursor) : null;
            }
        }

        /** Hands each row to the consumer and returns the row count. */
        public int d(Ye consumer) {
            int rows = 0;
            try (Cursor cursor = e()) {
                while (cursor.moveToNext()) {
                    consumer.accept(cursor);
                    rows++;
                }
            }
            return rows;
        }

        public Cursor e() {
            return database.rawQuery(sql, args);
        }
    }
}
