// Stand-in for androidx.collection's ArrayMap as the unused KeyedCallback names it; not the library, never run in this app.
package unnamed;

import java.util.HashMap;

public class KeyedMap<K, V> extends HashMap<K, V> {
}
