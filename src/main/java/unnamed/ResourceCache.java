/*
 * Holds stores in insertion order and tears them all down in one pass. closeAll closes each
 * store's Closeable values and observers while locked on the matching collection. It then resets
 * the store and finally empties the map.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceCache {
    public final LinkedHashMap entries = new LinkedHashMap();

    public final void closeAll() {
        Collection vals = entries.values();

        // Stores are handled in insertion order. An IOException becomes a RuntimeException that
        // stops the pass, leaving later stores open and the map uncleared.
        for (BaseStore store : (Iterable<BaseStore>) vals) {
            HashMap storeEntries = store.entries;
            // A store with no entries map or no observer set skips that step but is still reset.
            if (storeEntries != null) {
                synchronized (storeEntries) {
                    for (Object value : store.entries.values()) {
                        if (value instanceof Closeable) {
                            try {
                                ((Closeable) value).close();
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
            }

            LinkedHashSet lhs = store.observers;
            if (lhs != null) {
                synchronized (lhs) {
                    Iterator iterator = lhs.iterator();
                    while (iterator.hasNext()) {
                        Closeable closeable = (Closeable) iterator.next();
                        if (closeable instanceof Closeable) {
                            try {
                                closeable.close();
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
            }
            store.reset();
        }

        this.entries.clear();
    }
}
