// Stand-in for media3's RendererCapabilities under the minified name R8-merged code uses; not the library, never run in this app.
package androidx.media3.exoplayer;

public interface m {
    /** The packed capabilities of a renderer for a format (RendererCapabilities.create). */
    static int w(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAcceleration) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAcceleration;
    }
}
