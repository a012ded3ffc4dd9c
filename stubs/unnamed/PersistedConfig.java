// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class PersistedConfig {
    public final AtomicBoolean deepLinkRetrieved = new AtomicBoolean();

    public long getGmpVersion() {
        return 0;
    }
}
