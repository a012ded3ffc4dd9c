// Stand-in for firebase-inappmessaging's campaign trigger condition (a named trigger or an event) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class TriggerCondition extends Trigger {
    public final String trigger;

    public TriggerCondition(String trigger, String eventName) {
        super(eventName);
        this.trigger = trigger;
    }

    public String getTrigger() {
        return trigger;
    }
}
