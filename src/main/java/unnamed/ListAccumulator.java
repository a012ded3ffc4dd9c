/*
 * BiConsumer that appends the second argument to the first, which must be a List or the cast
 * fails.
 */
package unnamed;

import java.util.List;
import java.util.function.BiConsumer;

public final class ListAccumulator implements BiConsumer {
    @Override
    public final void accept(Object o, Object o2) {
        ((List) o).add(o2);
    }
}
