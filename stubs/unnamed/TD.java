// Stand-in for Guava's ImmutableCollection under the name R8 gave it (TD), as the R8-merged ObjectMapper touches it; not the library, never run in this app.
package unnamed;

import java.util.AbstractCollection;

public abstract class TD<E> extends AbstractCollection<E> {
    /** Whether this is a view of a larger collection. */
    public boolean q() {
        return false;
    }
}
