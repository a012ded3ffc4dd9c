// Stand-in for a firebase-inappmessaging lambda (the event a pipeline runs for) as R8 merged it; not the library, never run in this app.
package unnamed;

public final class EventAction {
    public final ServiceBundle bundle;
    public final String event;
    public final int code;

    public EventAction(ServiceBundle bundle, String event, int code) {
        this.bundle = bundle;
        this.event = event;
        this.code = code;
    }
}
