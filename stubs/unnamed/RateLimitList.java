// Stand-in for firebase-inappmessaging's the stored rate limits as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RateLimitList {
    public final Map<String, RateLimit> limits = new HashMap<>();
}
