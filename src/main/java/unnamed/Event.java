/*
 * A datatransport Event that carries a non-null payload at DEFAULT priority, with a code that is
 * always null. Equality follows the transport Event contract, comparing code, payload and priority
 * through the getters. Any transport Event implementation with the same values compares equal.
 */
package unnamed;

import com.google.android.datatransport.EventContext;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public final class Event<T> extends com.google.android.datatransport.Event<T> {
    /** Realtime Database's view event types, as the unused LimitedFilter names them under this class. */
    public enum EventType {
        CHILD_REMOVED,
        CHILD_ADDED,
        CHILD_MOVED,
        CHILD_CHANGED,
        VALUE
    }

    public final Integer code = null;
    public final T payload;
    public final Priority priority;

    public Event(Object payload) {
        if (payload != null) {
            // The unchecked cast is accepted as is. A payload of the wrong type only fails later,
            // where the payload is used as a T.
            this.payload = (T) payload;
            this.priority = Priority.DEFAULT;
            return;
        }
        // A null payload is rejected here, so equals and hashCode can call payload methods without
        // null checks.
        throw new NullPointerException("Null payload");
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    /** This event carries no product data. */
    @Override
    public final ProductData getProductData() {
        return null;
    }

    /** This event carries no event context. */
    @Override
    public final EventContext getEventContext() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any transport Event can be equal, not only Event. Code, payload and priority are compared
        // through the getters.
        if (other instanceof com.google.android.datatransport.Event) {
            com.google.android.datatransport.Event event = (com.google.android.datatransport.Event) other;
            Integer code = this.code;
            if (code != null ? code.equals(event.getCode()) : event.getCode() == null) {
                if (this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer code = this.code;
        // Combines the three values with the 1000003 multiply-and-XOR pattern, a null code
        // counting as 0. For the null code used here, that gives ((1000003 * 1000003) ^
        // payloadHash) * 1000003 ^ priorityHash.
        return (((((code == null ? 0 : code.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
