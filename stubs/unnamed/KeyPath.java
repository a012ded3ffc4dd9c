// Stand-in for Firestore's resource path (the segments of a document's path) as R8-merged code touches it; not the
// library.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeyPath implements Comparable<KeyPath> {
    public static final KeyPath EMPTY = new KeyPath(Collections.emptyList());

    public final List<String> segments;

    public KeyPath(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /** Segment by segment; a path sorts before the longer paths it starts. */
    @Override
    public int compareTo(KeyPath other) {
        int length = Math.min(segments.size(), other.segments.size());
        for (int index = 0; index < length; index++) {
            int order = segments.get(index).compareTo(other.segments.get(index));
            if (order != 0) {
                return order;
            }
        }
        return Integer.compare(segments.size(), other.segments.size());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyPath && segments.equals(((KeyPath) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
