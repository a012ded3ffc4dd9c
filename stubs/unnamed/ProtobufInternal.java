// Stand-in for protobuf-javalite's Internal (its UTF-8 charset) as ProtoFactoryHolder reads it; not the library, never run in this app.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ProtobufInternal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
