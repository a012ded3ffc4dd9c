// Stand-in for play-services-measurement's event handler interface as the unused EventHandlerProxy touches it; not the library, never run in this app.
package unnamed;

import android.os.Bundle;

public interface IEventHandler {
    int getVersion();

    void logEvent(long timestamp, Bundle bundle, String origin, String name);
}
