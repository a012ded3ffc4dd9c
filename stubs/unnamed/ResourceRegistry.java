// Stand-in for a firebase-inappmessaging-display internal as the unused library files touch it (the display's cached resources); not the library, never run in this app.
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ResourceRegistry {
    public final Map<Object, Object> first = new HashMap<>();
    public final Map<Object, Object> second = new HashMap<>();
    public final Set<Object> third = new HashSet<>();
    public final Set<Object> fourth = new HashSet<>();
}
