// Stand-in for Firebase's map of pending requests as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class j40 {
    public final Map<String, Object> b = new HashMap<>();
}
