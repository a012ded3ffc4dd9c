// Stand-in for media3's RendererCapabilities under the minified name R8-merged code uses; not the library, never run in this app.
package androidx.media3.exoplayer;

public interface m {
}
