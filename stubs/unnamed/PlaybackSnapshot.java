// Stand-in for media3's PlaybackInfo (state, play-when-ready and its suppression) under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public final class PlaybackSnapshot {
    public int state = 1;
    public boolean playWhenReady;
    public int suppressionReason;
}
