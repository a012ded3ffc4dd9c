// Stand-in for gRPC's Metadata (headers by key) as the R8-merged Dispatcher fills it; not the library.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Metadata {
    public final Map<String, Object> entries = new LinkedHashMap<>();

    public <T> void put(Key<T> key, T value) {
        entries.put(key.name, value);
    }

    public void merge(Metadata other) {
        entries.putAll(other.entries);
    }

    public static final class Key<T> {
        public final String name;

        public Key(String name) {
            this.name = name;
        }
    }
}
