// Stand-in for media3's Assertions under the minified name TrueHdChunkBuffer and TimedRingBuffer call.
package unnamed;

public final class oF {
    public static void Q(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void R(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
