// Stand-in for datatransport's JsonValueObjectEncoderContext (writes a value as JSON through the encoders) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonWriterContext {
    public final JsonWriter jsonWriter;
    public final Map<Class<?>, EncoderSpec.Encoder> objectEncoders;
    public final Map<Class<?>, EncoderSpec.Encoder> valueEncoders;
    public final EncoderSpec.Encoder fallbackEncoder;
    public final boolean ignoreNulls;

    public JsonWriterContext(Writer writer, Map<Class<?>, EncoderSpec.Encoder> objectEncoders, Map<Class<?>, EncoderSpec.Encoder> valueEncoders,
            EncoderSpec.Encoder fallbackEncoder, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    /** Plain values are written as they are; others through the encoder of their type, else the fallback. */
    public JsonWriterContext add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else {
            EncoderSpec.Encoder encoder = objectEncoders.get(value.getClass());
            if (encoder == null) {
                encoder = valueEncoders.get(value.getClass());
            }
            if (encoder == null) {
                encoder = fallbackEncoder;
            }
            if (encoder == null) {
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            encoder.encode(value, this);
        }
        return this;
    }

    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
