// Stand-in for Guava's Splitter as the unused JsonParser calls it; not the library, never run in this app.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Pattern2 {
    public final SplitStrategy strategy;

    public Pattern2(SplitStrategy strategy) {
        this.strategy = strategy;
    }

    public List<Object> split(CharSequence sequence) {
        List<Object> parts = new ArrayList<>();
        Iterator<?> iterator = strategy.iterator(null, sequence);
        while (iterator.hasNext()) {
            parts.add(iterator.next());
        }
        return parts;
    }
}
