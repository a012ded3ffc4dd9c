// Stand-in for firebase-inappmessaging's TriggeredInAppMessage (a message with the event that triggered it) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class TriggeredMessage {
    public final DisplayMessage message;
    public final String triggeringEvent;

    public TriggeredMessage(DisplayMessage message, String triggeringEvent) {
        this.message = message;
        this.triggeringEvent = triggeringEvent;
    }
}
