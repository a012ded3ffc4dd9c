// Stand-in for Guava's Sets.intersection view (the first set's elements that the second holds) as FilteredIterator walks it; not the library, never run in this app.
package unnamed;

import java.util.Set;

public final class SetIntersection {
    public final Set<Object> first;
    public final Set<?> second;

    public SetIntersection(Set<Object> first, Set<?> second) {
        this.first = first;
        this.second = second;
    }
}
