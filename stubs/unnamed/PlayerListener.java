// Stand-in for media3's Player.Listener as the merged CallbackAdapter calls it as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public interface PlayerListener {
    void onStateChanged(PlayerState state);

    void onPlayerError(PlaybackError error);
}
