// Stand-in for Guava's ImmutableSet as ImmutableMapBase caches its key and entry views; not the library, never run in this app.
package unnamed;

import java.util.AbstractSet;

public abstract class fE<E> extends AbstractSet<E> {
}
