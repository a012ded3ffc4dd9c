// Stand-in for Guava's Sets (hashCodeImpl as c) as ImmutableMapBase.hashCode calls it; not the library, never run in this app.
package unnamed;

import java.util.Set;

public final class V80 {
    public static int c(Set<?> set) {
        int hash = 0;
        for (Object o : set) {
            hash += o != null ? o.hashCode() : 0;
        }
        return hash;
    }
}
