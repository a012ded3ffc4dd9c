// Stand-in for datatransport's client metrics encoding as the unused ComponentRegistry registers it (the protobuf encoder of the registered types); not the library, never run in this app.
package unnamed;

import java.util.Map;

public class MessageEncoder {
    public final Map encoders;
    public final Map valueEncoders;
    public final FallbackEncoder fallback;

    public MessageEncoder(Map encoders, Map valueEncoders, FallbackEncoder fallback) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }

    public static class Defaults {
        public static final FallbackEncoder FALLBACK = new FallbackEncoder();
    }
}
