// Stand-in for the library processor over a sorted list that ListSourceFactory makes for type 0; not the library, never run in this app.
package unnamed;

import java.util.List;

public final class SortedListSource implements Processor {
    public final List items;

    public SortedListSource(List items) {
        this.items = items;
    }
}
