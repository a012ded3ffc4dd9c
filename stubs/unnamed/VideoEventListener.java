// Stand-in for media3's VideoRendererEventListener as ExperimentalFfmpegVideoRenderer is handed it; not the library, never run in this app.
package unnamed;

public interface VideoEventListener {
}
