// Stand-in for Guava's ImmutableCollection (and its Builder's expandedCapacity, b.b) as ImmutableMapBase caches its values and grows its builder; not the library, never run in this app.
package unnamed;

import java.util.AbstractCollection;

public abstract class TD<E> extends AbstractCollection<E> {
    public static final class b {
        /** A capacity of at least minCapacity, growing by half. */
        public static int b(int oldCapacity, int minCapacity) {
            return Math.max(minCapacity, oldCapacity + (oldCapacity >> 1) + 1);
        }
    }
}
