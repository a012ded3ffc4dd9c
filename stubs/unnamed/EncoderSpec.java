// Stand-in for datatransport's JSON encoder configuration (encoders by type, fallback, null handling) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class EncoderSpec {
    public final Map<Class<?>, Encoder> objectEncoders;
    public final Map<Class<?>, Encoder> valueEncoders;
    public final Encoder fallbackEncoder;
    public final boolean ignoreNulls;

    public EncoderSpec(Map<Class<?>, Encoder> objectEncoders, Map<Class<?>, Encoder> valueEncoders, Encoder fallbackEncoder, boolean ignoreNulls) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    /** Writes one value through the context. */
    public interface Encoder {
        void encode(Object value, JsonWriterContext context) throws IOException;
    }
}
