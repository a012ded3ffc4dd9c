// Stand-in for Guava's ImmutableList as the track chooser builds it; not the library.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackList extends AbstractList<Object> {
    public final List<Object> items;

    public TrackList(List<Object> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
