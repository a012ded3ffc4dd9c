/*
 * Adapts Emitter.Listener to EmitterDispatcher: each event, with its emitter and info, is passed
 * to dispatcher.handle together with the component captured at construction.
 */
package unnamed;

public final class CallbackBridge implements Emitter.Listener {
    public final Object component;
    public final EmitterDispatcher dispatcher;

    public CallbackBridge(final EmitterDispatcher dispatcher, final Object component) {
        this.dispatcher = dispatcher;
        this.component = component;
    }

    @Override
    public final void onEvent(final Emitter emitter, final EventInfo info) {
        this.dispatcher.handle(this.component, emitter, info);
    }
}
