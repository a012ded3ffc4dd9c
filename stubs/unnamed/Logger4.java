// Stand-in for Firestore's Assert (argument checks) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class Logger4 {
    public static void checkArgument(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    /** Firestore's Logger.warn-style error line as the unused CursorConsumer writes it. */
    public static void error(String message, Object... args) {
        android.util.Log.e("Firestore", String.format(message, args));
    }

    /** Bits per second of a byte count over a duration in microseconds (media3's Util.getAverageBitrate). */
    public static int averageBitrate(long durationUs, long bytes) {
        return durationUs <= 0 ? -2147483647 : (int) (bytes * 8000000L / durationUs);
    }
}
