// Stand-in for datatransport's LogEventDropped (why events were dropped) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class DroppedEvent {
    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
