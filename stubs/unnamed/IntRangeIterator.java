// Stand-in for kotlin-stdlib's IntProgressionIterator (the values of a range) as RegexMatchResult walks its groups; not the library, never run in this app.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator implements Iterator<Integer> {
    public final IntRange range;
    private int next;

    public IntRangeIterator(IntRange range) {
        this.range = range;
        this.next = range.u;
    }

    @Override
    public boolean hasNext() {
        return range.step > 0 ? next <= range.last : next >= range.last;
    }

    @Override
    public Integer next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int value = next;
        next += range.step;
        return value;
    }
}
