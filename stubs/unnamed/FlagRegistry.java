// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the unused library files touch it (the list of registered flags); not the library, never run in this app.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class FlagRegistry {
    public static final List<Object> FLAGS = Collections.emptyList();
}
