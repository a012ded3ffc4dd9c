// Stand-in for Guava's Splitter.SplittingIterator as the R8-merged TypedDelegate makes it; not the library, never run in this app.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public class SplitIterator implements Iterator<String> {
    private final Iterator<String> parts;

    public SplitIterator(TextSplitter splitter, CharSequence sequence) {
        this.parts = Collections.singletonList(sequence.toString()).iterator();
    }

    @Override
    public boolean hasNext() {
        return parts.hasNext();
    }

    @Override
    public String next() {
        return parts.next();
    }
}
