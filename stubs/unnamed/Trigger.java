// Stand-in for firebase-inappmessaging's campaign trigger (an analytics event by name) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public class Trigger {
    public final Event event;

    public Trigger(String eventName) {
        this.event = new Event(eventName);
    }

    public Event getEvent() {
        return event;
    }

    public static final class Event {
        public final String name;

        public Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
