// Stand-in for Guava's AbstractIterator (computeNext gives the next element or sets state to DONE) as FilteredIterator extends it; not the library, never run in this app.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LazyIterator<T> implements Iterator<T> {
    public enum State { READY, NOT_READY, DONE }

    public State state = State.NOT_READY;
    private T next;

    protected abstract T computeNext();

    @Override
    public final boolean hasNext() {
        if (state == State.NOT_READY) {
            next = computeNext();
            if (state != State.DONE) {
                state = State.READY;
            }
        }
        return state == State.READY;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = State.NOT_READY;
        return next;
    }
}
