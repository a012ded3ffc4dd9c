// Stand-in for the character table of Firebase Realtime Database's utilities as R8-merged code touches it; not the
// library.
package unnamed;

public final class CharConstants {
    /** The hexadecimal digits. */
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private CharConstants() {
    }
}
