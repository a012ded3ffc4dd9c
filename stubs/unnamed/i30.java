// Stand-in for Guava's RegularImmutableMultiset under the name R8 gave it (i30), as the R8-merged ObjectMapper touches it; not the library, never run in this app.
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public class i30<E> extends dE<E> {
    public static final i30<Object> B = new i30<>(new iU<>());
    /** The counts. */
    public final iU<E> y;

    public i30(iU<E> counts) {
        this.y = counts;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<E> iterator() {
        return (Iterator<E>) Arrays.asList(Arrays.copyOf(y.a, y.c)).iterator();
    }

    @Override
    public int size() {
        return y.c;
    }
}
