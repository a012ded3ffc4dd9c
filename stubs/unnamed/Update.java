// Stand-in for an update that PlayerController applies (headers to set) as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class Update {
    public final Map<String, String> headers = new HashMap<>();
}
