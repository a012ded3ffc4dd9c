// Stand-in for media3's MpegAudioUtil.getFrameSize as StreamMetadataReader calls it; this one knows no MPEG audio header (-1). Never run in this app.
package unnamed;

public final class FrameHeader {
    public static int frameSize(int headerData) {
        return -1;
    }
}
