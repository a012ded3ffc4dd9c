// Stand-in for datatransport's row reader that turns event rows into stored events as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import android.database.Cursor;

import java.util.HashMap;
import java.util.List;

public final class EventRowReader implements EventStore.RowMapper {
    public final EventStore store;
    public final List<Object> events;
    public final Listing context;
    public final int code;

    public EventRowReader(EventStore store, List<Object> events, Listing context, int code) {
        this.store = store;
        this.events = events;
        this.context = context;
        this.code = code;
    }

    /** Columns: _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline. */
    @Override
    public Object apply(Object rows) {
        Cursor cursor = (Cursor) rows;
        while (cursor.moveToNext()) {
            String encodingName = cursor.getString(4);
            Encoding encoding = encodingName == null ? store.defaultEncoding : new Encoding(encodingName);
            LoggedEvent event = new LoggedEvent(cursor.getString(1), cursor.getLong(2), cursor.getLong(3), encoding, cursor.getBlob(5), new HashMap<>());
            events.add(new StoredEvent(cursor.getLong(0), context, event));
        }
        return null;
    }
}
