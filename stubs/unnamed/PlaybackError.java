// Stand-in for media3's PlaybackException (with its error code) as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public final class PlaybackError extends Exception {
    public final int errorCode;

    public PlaybackError(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
