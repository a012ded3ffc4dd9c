// Stand-in for datatransport's ClientHealthMetricsStore (metrics counted so far) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ClientMetrics {
    public final Map<String, Long> counts = new HashMap<>();

    public Object load() {
        return new HashMap<>(counts);
    }
}
