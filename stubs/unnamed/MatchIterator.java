// Stand-in for Guava's pattern SplittingIterator as the R8-merged TypedHolder makes it; not the library, never run in this app.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class MatchIterator implements Iterator<String> {
    public MatchIterator(TextSplitter splitter, CharSequence sequence, MatcherWrapper matcher) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public String next() {
        throw new NoSuchElementException();
    }
}
