/*
 * Listener that passes each event on to its target by calling handleEvent, with no filtering or
 * state.
 */
package unnamed;

public final class ForwardingCallback implements EventSource.Listener {
    public final EventTarget target;

    public ForwardingCallback(EventTarget target) {
        this.target = target;
    }

    @Override
    public final void onEvent() {
        this.target.handleEvent();
    }
}
