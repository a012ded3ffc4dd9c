// Stand-in for media3's video decoder type that ExperimentalFfmpegVideoRenderer creates none of; not the library, never run in this app.
package unnamed;

public interface FrameDecoder {
}
