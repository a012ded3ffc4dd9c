// Stand-in for Guava's Splitter.Strategy as the unused Pattern2 users and R8-merged TypedDelegate and TypedHolder implement it; not the library, never run in this app.
package unnamed;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator iterator(TextSplitter splitter, CharSequence sequence);
}
