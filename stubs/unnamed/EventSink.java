// Stand-in for datatransport's event sink, kept by the component bundle as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public interface EventSink {
    /** Firebase Authentication's response callback: a response message, or an error code. */
    default void dispatch(EventMessage message) {
        onResult(message);
    }

    default void forward(String value) {
        onError(value);
    }

    /** The same two calls under the names R8 gave them in TypedDelegate (onResult, onError) and TypedHolder (sendEvent, sendMessage). */
    default void onResult(EventMessage message) {
    }

    default void onError(String value) {
    }

    default void sendEvent(EventPayload payload) {
    }

    default void sendEvent(EventMessage message) {
    }

    default void sendMessage(String value) {
    }
}
