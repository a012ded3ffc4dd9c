// Stand-in for Guava's Objects.equal as the unused LimitedFilter calls it; not the library, never run in this app.
package unnamed;

import java.util.Objects;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
