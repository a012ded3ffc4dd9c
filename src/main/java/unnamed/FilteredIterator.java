/*
 * Lazily walks the first collection of a SetIntersection and returns only the elements the second
 * collection contains. The intersection is therefore produced on demand, in the first collection's
 * order, without building a new collection.
 */
package unnamed;

import java.util.Iterator;

// Yields the elements of the first collection that the second one also contains.
public final class FilteredIterator extends LazyIterator<Object> {
    public final SetIntersection source;
    public final Iterator<Object> sourceIterator;

    public FilteredIterator(SetIntersection filteredCollection) {
        this.source = filteredCollection;
        this.sourceIterator = this.source.first.iterator();
    }

    @Override
    public final Object computeNext() {
        while (this.sourceIterator.hasNext()) {
            Object element = this.sourceIterator.next();
            if (this.source.second.contains(element)) {
                return element;
            }
        }
        // Once the first collection is used up, the state becomes DONE, and the null returned
        // alongside it marks the end rather than an element.
        state = LazyIterator.State.DONE;
        return null;
    }
}
