// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the unused library files touch it (the list of flag defaults); not the library, never run in this app.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class FlagDefaults {
    public static final List<Object> VALUES = Collections.emptyList();
}
