// Stand-in for Guava's Splitter.on(char) strategy (a separator matcher making SplitterIterator) as Splitter and SplitterIterator name it; not the library, never run in this app.
package unnamed;

import java.util.Iterator;

public final class SplitterConfig implements Splitter.Strategy {
    public final CharMatcher separatorMatcher;

    public SplitterConfig(CharMatcher separatorMatcher) {
        this.separatorMatcher = separatorMatcher;
    }

    @Override
    public Iterator<String> iterator(Splitter splitter, CharSequence sequence) {
        return new SplitterIterator(this, splitter, sequence);
    }
}
