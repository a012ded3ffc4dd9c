// Stand-in for media3's DecoderReuseEvaluation as ExperimentalFfmpegVideoRenderer answers it; not the library.
package unnamed;

public class ReuseResult {
    public final String decoderName;
    public final Format2 oldFormat;
    public final Format2 newFormat;
    public final int result;
    public final int discardReasons;

    public ReuseResult(String decoderName, Format2 oldFormat, Format2 newFormat, int result, int discardReasons) {
        this.decoderName = decoderName;
        this.oldFormat = oldFormat;
        this.newFormat = newFormat;
        this.result = result;
        this.discardReasons = discardReasons;
    }
}
