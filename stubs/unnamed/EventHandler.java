// Stand-in for firebase-inappmessaging's campaign selection for an event as R8 merged it; in-app messaging is not in this build, so it selects nothing and says so.
package unnamed;

public final class EventHandler implements Mapper {
    public final ServiceBundle bundle;
    public final String event;
    public final Object callback;
    public final EventAction action;
    public final CodedLambda combiner;

    public EventHandler(ServiceBundle bundle, String event, Object callback, EventAction action, CodedLambda combiner) {
        this.bundle = bundle;
        this.event = event;
        this.callback = callback;
        this.action = action;
        this.combiner = combiner;
    }

    /** The measurement event handler's call as the unused EventHandlerStub makes it. */
    public void handleEvent(long timestamp, android.os.Bundle data, String origin, String name) {
    }

    @Override
    public Object apply(Object campaigns) {
        throw new UnsupportedOperationException("In-app messaging is not in this build");
    }
}
