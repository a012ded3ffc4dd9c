// Stand-in for datatransport's event queue (events waiting to be sent) as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EventQueue {
    public final List<Event> events = new ArrayList<>();

    public void enqueue(Event event) {
        events.add(event);
    }

    public static final class Holder {
        public final EventQueue queue;

        public Holder(EventQueue queue) {
            this.queue = queue;
        }
    }
}
