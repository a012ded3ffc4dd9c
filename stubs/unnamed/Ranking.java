// Stand-in for Guava's Ordering as the track chooser keeps it; not the library.
package unnamed;

import java.util.Comparator;

public final class Ranking<T extends Comparable<T>> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return a.compareTo(b);
    }
}
