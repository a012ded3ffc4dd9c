// Stand-in for Firestore's immutable sorted set as R8-merged code touches it; not the library. insert and remove give
// a new set and leave this one as it was.
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

public final class SortedKeySet<T> implements Iterable<T> {
    private final TreeSet<T> items;
    /** The items as the keys of a sorted map. */
    public final OrderedMap<T, Boolean> map;

    public SortedKeySet(Collection<T> items, Comparator<? super T> comparator) {
        this.items = new TreeSet<>(comparator);
        this.items.addAll(items);
        this.map = OrderedMap.ofKeys(this.items);
    }

    private SortedKeySet(TreeSet<T> items) {
        this.items = items;
        this.map = OrderedMap.ofKeys(items);
    }

    public SortedKeySet<T> insert(T item) {
        TreeSet<T> copy = new TreeSet<>(items);
        copy.add(item);
        return new SortedKeySet<>(copy);
    }

    public SortedKeySet<T> remove(T item) {
        TreeSet<T> copy = new TreeSet<>(items);
        copy.remove(item);
        return new SortedKeySet<>(copy);
    }

    @Override
    public Iter<T> iterator() {
        return new Iter<>(items.iterator());
    }

    /** Iterates from the first item at or after start. */
    public Iter<T> iteratorFrom(T start) {
        return new Iter<>(items.tailSet(start, true).iterator());
    }

    /** An iterator over the set, with the underlying iterator under `inner`. */
    public static final class Iter<T> implements Iterator<T> {
        public final Iterator<T> inner;

        Iter(Iterator<T> inner) {
            this.inner = inner;
        }

        @Override
        public boolean hasNext() {
            return inner.hasNext();
        }

        @Override
        public T next() {
            return inner.next();
        }
    }
}
