// Stand-in for media3's MediaItem as the DRM provider is handed it as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public final class MediaEntry {
}
