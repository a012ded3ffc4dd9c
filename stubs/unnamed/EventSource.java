// Stand-in for firebase-inappmessaging's event source (the app the event is for) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class EventSource {
    public final String appId;

    public EventSource(String appId) {
        this.appId = appId;
    }

    /** A listener of the library's events, as ForwardingCallback implements it. */
    public interface Listener {
        void onEvent();
    }
}
