// Stand-in for a library's default ordering (natural order of comparable values) as R8-merged code reads it; not the library.
package unnamed;

import java.util.Comparator;

public final class Orderings {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Comparator DEFAULT_ORDER = Comparator.naturalOrder();

    private Orderings() {
    }
}
