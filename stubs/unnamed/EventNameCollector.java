// Stand-in for firebase-inappmessaging's collector of the event names campaigns trigger on as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import java.util.Set;

public final class EventNameCollector {
    public final Listener listener;

    public EventNameCollector(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onEventNames(Set<String> names);
    }
}
