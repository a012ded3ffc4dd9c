// Stand-in for a Firebase Realtime Database internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

import java.util.List;

public final class PathUtils {
    private PathUtils() {
    }

    public static String toPathString(List<String> keys) {
        return keys.isEmpty() ? "/" : String.join("/", keys);
    }
}
