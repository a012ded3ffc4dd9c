// Stand-in for Guava's ImmutableList builder as the track chooser uses it; not the library.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FixedList {
    public static final Cursor EMPTY_CURSOR = new Cursor();

    /** An iterator position over an empty list. */
    public static final class Cursor {
    }

    public static class Builder<E> {
        private final List<Object> items = new ArrayList<>();

        public Builder<E> add(E item) {
            items.add(item);
            return this;
        }

        public TrackList build() {
            return new TrackList(items);
        }
    }
}
