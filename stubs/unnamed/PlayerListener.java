// Stand-in for media3's Player.Listener as the merged CallbackAdapter calls it under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public interface PlayerListener {
    void onStateChanged(PlayerState state);

    void onPlayerError(PlaybackError error);
}
