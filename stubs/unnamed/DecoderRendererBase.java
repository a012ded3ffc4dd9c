// Stand-in for media3's DecoderVideoRenderer as the renamed ExperimentalFfmpegVideoRenderer extends it (name, support, decoder reuse and creation); not the library, never run in this app.
package unnamed;

import android.os.Handler;

public abstract class DecoderRendererBase {
    public DecoderRendererBase(long allowedJoiningTimeMs, Handler eventHandler, VideoEventListener eventListener, int maxDroppedFramesToNotify) {
    }

    /** The renderer's name. */
    public abstract String a();

    /** The packed support of a format (RendererCapabilities). */
    public abstract int b(Format2 format);

    public abstract ReuseResult evaluateDecoderReuse(String decoderName, Format2 oldFormat, Format2 newFormat);

    public abstract FrameDecoder createDecoder(Format2 format);
}
