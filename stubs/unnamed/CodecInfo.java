// Stand-in for media3's MediaCodecInfo (one decoder and what it plays) as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

import android.content.Context;

public class CodecInfo {
    public final String mimeType;

    public CodecInfo(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isFormatSupported(Context context, Format2 format, boolean tunneling) {
        return mimeType.equals(format.sampleMimeType);
    }

    public boolean isCompatible(Format2 format) {
        return mimeType.equals(format.sampleMimeType);
    }
}
