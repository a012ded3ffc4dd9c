// Stand-in for play-services-measurement's event listener interface as the unused AbstractBinderStub and EventHandlerStub touch it; not the library, never run in this app.
package unnamed;

import android.os.Bundle;

public interface EventListenerInterface {
    int identityHash();

    void onEvent(long timestamp, Bundle data, String origin, String name);

    default void handleEvent(long timestamp, Bundle data, String origin, String name) {
        onEvent(timestamp, data, origin, name);
    }
}
