// Stand-in for Firestore's ImmutableSortedMap (insert gives a new map) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

public final class OrderedMap<K, V> {
    private final TreeMap<K, V> entries;

    private OrderedMap(TreeMap<K, V> entries) {
        this.entries = entries;
    }

    public static <K, V> OrderedMap<K, V> empty(Comparator<? super K> comparator) {
        return new OrderedMap<>(new TreeMap<>(comparator));
    }

    /** A map of the set's items, each to true, in the set's order. */
    public static <K> OrderedMap<K, Boolean> ofKeys(SortedSet<K> keys) {
        TreeMap<K, Boolean> entries = new TreeMap<>(keys.comparator());
        for (K key : keys) {
            entries.put(key, Boolean.TRUE);
        }
        return new OrderedMap<>(entries);
    }

    public OrderedMap<K, V> insert(K key, V value) {
        TreeMap<K, V> copy = new TreeMap<>(entries);
        copy.put(key, value);
        return new OrderedMap<>(copy);
    }

    public V get(K key) {
        return entries.get(key);
    }

    public Set<K> keys() {
        return entries.keySet();
    }

    public int size() {
        return entries.size();
    }

    public K getFirst() {
        return entries.isEmpty() ? null : entries.firstKey();
    }

    public K getLast() {
        return entries.isEmpty() ? null : entries.lastKey();
    }
}
