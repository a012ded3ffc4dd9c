// Stand-in for media3's the player's play-when-ready state callback as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public final class PlayerStateCallback implements StateCallback {
    public final androidx.media3.exoplayer.d player;

    public PlayerStateCallback(androidx.media3.exoplayer.d player) {
        this.player = player;
    }
}
