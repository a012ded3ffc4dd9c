/*
 * Event that carries one timestamp and passes it to onTimestamp on the object it is given; that
 * object must be a TimestampSource.Listener, or the cast throws ClassCastException.
 */
package unnamed;

public final class TimestampCallback implements ListenerRegistry.Event {
    public final long timestamp;

    public TimestampCallback(long j) {
        this.timestamp = j;
    }

    @Override
    public final void onResult(Object obj) {
        ((TimestampSource.Listener) obj).onTimestamp(this.timestamp);
    }
}
