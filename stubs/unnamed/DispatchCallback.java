// Stand-in for an R8-merged dispatcher of library lambdas (kind picks the case): 9 reads event metadata rows (datatransport), 12 keeps an unexpired campaign response (in-app messaging); not the libraries.
package unnamed;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DispatchCallback implements EventStore.RowMapper, Transformer {
    public final Object target;
    public final int kind;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 9: rows of (event_id, name, value) go into the map under their event id. */
    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object rows) {
        Map<Long, Set<EventStore.Metadata>> metadata = (Map<Long, Set<EventStore.Metadata>>) target;
        Cursor cursor = (Cursor) rows;
        while (cursor.moveToNext()) {
            Set<EventStore.Metadata> entries = metadata.get(cursor.getLong(0));
            if (entries == null) {
                entries = new HashSet<>();
                metadata.put(cursor.getLong(0), entries);
            }
            entries.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    /** Kind 12: a cached campaign response is kept only until it expires. */
    @Override
    public boolean test(Object value) {
        return ((CampaignResponse) value).expirationMillis > System.currentTimeMillis();
    }
}
