// Stand-in for Guava's ImmutableCollection under the name R8 gave it (TD), as the R8-merged ObjectMapper touches it and
// ImmutableMapBase caches its values and grows its builder (b.b); not the library, never run in this app.
package unnamed;

import java.util.AbstractCollection;

public abstract class TD<E> extends AbstractCollection<E> {
    /** Whether this is a view of a larger collection. */
    public boolean q() {
        return false;
    }

    public static final class b {
        /** A capacity of at least minCapacity, growing by half. */
        public static int b(int oldCapacity, int minCapacity) {
            return Math.max(minCapacity, oldCapacity + (oldCapacity >> 1) + 1);
        }
    }
}
