// Stand-in for datatransport's EventInternal (one event with its metadata) and its builder as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LoggedEvent {
    public final String transportName;
    public final long timestampMillis;
    public final long uptimeMillis;
    public final Encoding encoding;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public LoggedEvent(String transportName, long timestampMillis, long uptimeMillis, Encoding encoding, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.timestampMillis = timestampMillis;
        this.uptimeMillis = uptimeMillis;
        this.encoding = encoding;
        this.payload = payload;
        this.metadata = metadata;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private final LoggedEvent start;
        private final Map<String, String> metadata;

        Builder(LoggedEvent start) {
            this.start = start;
            this.metadata = new HashMap<>(start.metadata);
        }

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public LoggedEvent build() {
            return new LoggedEvent(start.transportName, start.timestampMillis, start.uptimeMillis, start.encoding, start.payload, metadata);
        }
    }
}
