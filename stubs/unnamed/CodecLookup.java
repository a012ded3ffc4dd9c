// Stand-in for media3's MediaCodecUtil (decoder cache, alternative MIME type, codec matcher) as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class CodecLookup {
    public static final HashMap<CodecKey, List<CodecInfo>> decoderCache = new HashMap<>();

    public interface Matcher {
        int isMatch(Object codec);
    }

    public static final class CodecKey {
        public final String mimeType;

        public CodecKey(String mimeType) {
            this.mimeType = mimeType;
        }
    }

    /** Dolby Vision streams can also play on the codec of their base layer. */
    public static String getAlternativeMimeType(Format2 format) {
        return "video/dolby-vision".equals(format.sampleMimeType) ? "video/hevc" : null;
    }
}
