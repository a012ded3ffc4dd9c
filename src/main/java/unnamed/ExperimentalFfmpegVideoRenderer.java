/*
 * Video renderer on DecoderRendererBase that reports its name, judges decoder reuse by MIME type
 * alone, and traces decoder creation.
 */
package unnamed;

import android.os.Handler;
import android.os.Trace;

import java.util.Objects;

public final class ExperimentalFfmpegVideoRenderer extends DecoderRendererBase {
    public ExperimentalFfmpegVideoRenderer(long allowedTimeMs, Handler handler, VideoEventListener eventListener, int limit) {
        super(allowedTimeMs, handler, eventListener, limit);
    }

    @Override
    public final String a() {
        return "ExperimentalFfmpegVideoRenderer";
    }

    @Override
    public final int b(Format2 format2) {
        return androidx.media3.exoplayer.m.w(0, 0, 0, 0);
    }

    @Override
    public final ReuseResult evaluateDecoderReuse(String decoderName, Format2 oldFormat, Format2 newFormat) {
        // Objects.equals counts two null MIME types as equal, so such formats take the same-type
        // branch.
        boolean sameMimeType = Objects.equals(oldFormat.mimeType, newFormat.mimeType);
        // For example, video/avc to video/avc gives codes 3 and 0, and video/avc to video/hevc
        // gives 0 and 8.
        ReuseResult result = new ReuseResult(decoderName, oldFormat, newFormat, sameMimeType ? 3 : 0, sameMimeType ? 0 : 8);
        return result;
    }

    // Only traces the section; no decoder is created.
    @Override
    public final FrameDecoder createDecoder(Format2 format2) {
        Trace.beginSection("createFfmpegVideoDecoder");
        Trace.endSection();
        return null;
    }
}
