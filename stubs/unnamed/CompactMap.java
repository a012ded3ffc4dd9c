// Stand-in for androidx.collection's ArrayMap as the unused ClientSettings names it; not the library, never run in this app.
package unnamed;

import java.util.HashMap;

public class CompactMap<K, V> extends HashMap<K, V> {

    public CompactMap() {
    }

    public CompactMap(int capacity) {
        super(capacity);
    }
}
