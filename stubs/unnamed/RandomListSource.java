// Stand-in for the library processor over a list in any order that ListSourceFactory makes; not the library, never run in this app.
package unnamed;

import java.util.List;

public final class RandomListSource implements Processor {
    public final List items;

    public RandomListSource(List items) {
        this.items = items;
    }
}
