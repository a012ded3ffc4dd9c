/*
 * Read-only ListIterator view that passes each element from the backing iterator through transform
 * and forwards position queries unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class ForwardingListIterator<F, T> extends TransformingIterator<F, T> implements ListIterator<T> {
    public ForwardingListIterator(Iterator delegate) {
        super(delegate);
    }

    @Override
    public final boolean hasPrevious() {
        // These list methods cast backingIterator to ListIterator, so a plain Iterator backing
        // fails with ClassCastException.
        return ((ListIterator) backingIterator).hasPrevious();
    }

    @Override
    public final T previous() {
        return transform((F) ((ListIterator) backingIterator).previous());
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) backingIterator).nextIndex();
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) backingIterator).previousIndex();
    }

    /**
     * set and add always throw UnsupportedOperationException, so callers can only read and move.
     */
    @Override
    public final void set(T t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(T t) {
        throw new UnsupportedOperationException();
    }
}
