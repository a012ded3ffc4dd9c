/*
 * Exposes an EventHandler through a binder stub registered under a fixed interface descriptor,
 * forwarding each event unchanged.
 */
package unnamed;

import android.os.Bundle;

public final class EventHandlerStub extends AbstractBinderStub {
    public final EventHandler delegate;

    public EventHandlerStub(EventHandler delegate) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.delegate = delegate;
    }

    @Override
    public final int identityHash() {
        // Uses the delegate's identity, so stubs wrapping the same handler report the same hash.
        return System.identityHashCode(this.delegate);
    }

    @Override
    public final void onEvent(long ms, Bundle data, String event, String message) {
        this.delegate.handleEvent(ms, data, event, message);
    }
}
