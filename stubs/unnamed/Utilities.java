// Stand-in for a Firebase Realtime Database internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

public final class Utilities {
    /** The characters of push ids. */
    public static final char[] CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".toCharArray();
}
