// Stand-in for media3's MediaItem as the DRM provider is handed it under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public final class MediaEntry {
}
