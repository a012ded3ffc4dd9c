/*
 * A single shared Registry instance that maps each Key to a mutable list of Keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class DependencyRegistry implements Registry {
    public final HashMap<Key, List<Key>> dependencies = new HashMap<>();

    public static final DependencyRegistry INSTANCE = new DependencyRegistry();
}
