// Stand-in for a OneSignal/messaging job-extras writer as the R8-merged TypedDelegate and TypedHolder implement it (R8 gave its two methods two names); not the library, never run in this app.
package unnamed;

public interface PayloadWriter {
    default void putTimestamp(Long timestamp) {
        setTimestamp(timestamp);
    }

    default void putJsonPayload(String payload) {
        setJsonPayload(payload);
    }

    default void setTimestamp(Long timestamp) {
    }

    default void setJsonPayload(String payload) {
    }
}
