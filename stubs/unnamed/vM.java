// Stand-in for Guava's Maps (equalsImpl as b) as ImmutableMapBase.equals calls it; not the library, never run in this app.
package unnamed;

import java.util.Map;

public final class vM {
    public static boolean b(Object object, Map<?, ?> map) {
        if (map == object) {
            return true;
        }
        return object instanceof Map && map.entrySet().equals(((Map<?, ?>) object).entrySet());
    }
}
