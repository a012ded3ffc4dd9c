/*
 * Walks an IndexedList by position, re-reading size on every call so the bounds follow changes
 * made during iteration.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {
    public final IndexedList source;
    public int position;

    public IndexedIterator(IndexedList paramToroListOps) {
        source = paramToroListOps;
        position = 0;
    }

    @Override
    public final boolean hasNext() {
        return (position < source.size());
    }

    @Override
    public final Object next() {
        if (position >= source.size()) {
            throw new NoSuchElementException(StringUtil.concat("Out of bounds index: ", position));
        }
        // Returns the current index's element, then advances.
        return source.get(position++);
    }
}
