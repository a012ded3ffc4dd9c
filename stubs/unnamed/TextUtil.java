// Stand-in for a library piece as the R8-merged TypedHolder touches it (string joining); not the library, never run in this app.
package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    public static String join(String text, long value) {
        return text + value;
    }
}
