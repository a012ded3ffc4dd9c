// Stand-in for a Firebase Realtime Database internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

public final class HashUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private HashUtils() {
    }

    public static String toHashString(long value) {
        return Long.toString(value);
    }
}
