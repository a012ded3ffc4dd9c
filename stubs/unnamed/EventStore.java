// Stand-in for datatransport's SQLiteEventStore as the R8-merged dispatchers touch it as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class EventStore {
    public final SQLiteDatabase db;
    public final Config config;
    public final Encoding defaultEncoding = new Encoding("proto");

    public EventStore(SQLiteDatabase db, Config config) {
        this.db = db;
        this.config = config;
    }

    public interface RowMapper {
        Object apply(Object cursor);
    }

    public interface Function {
        Object apply(Object db);
    }

    public interface Config {
        int getBatchSize();

        long getEventTtlMillis();
    }

    public static final class Metadata {
        public final String name;
        public final String value;

        public Metadata(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static Long getContextId(SQLiteDatabase db, Listing context) {
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority)}, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static Object readCursor(Cursor cursor, RowMapper mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Deletes the events older than the configured time to live; gives how many went. */
    public Object cleanUp() {
        long oldest = System.currentTimeMillis() - config.getEventTtlMillis();
        return db.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(oldest)});
    }

    public List<DeliveryContext> loadActiveContexts() {
        List<DeliveryContext> contexts = new ArrayList<>();
        Cursor cursor = db.query("transport_contexts", new String[]{"backend_name"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                contexts.add(new DeliveryContext(cursor.getString(0)));
            }
        } finally {
            cursor.close();
        }
        return contexts;
    }

    public void recordDropped(long count, DroppedEvent.Reason reason, String logSource) {
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        values.put("reason", reason.ordinal());
        values.put("events_dropped_count", count);
        db.insert("log_event_dropped", null, values);
    }
}
