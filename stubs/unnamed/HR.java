// Stand-in for Guava's Multiset under the name R8 gave it (HR), as the R8-merged ObjectMapper touches it; not the library, never run in this app.
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface HR<E> extends Collection<E> {
    /** The distinct elements. */
    Set<E> o();

    Set<a<E>> entrySet();

    interface a<E> {
        E a();

        int getCount();
    }
}
