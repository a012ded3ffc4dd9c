// Stand-in for the string building helpers that R8 merged under one name, as the unused library files call them; not the library, never run in this app.
package unnamed;

public final class StringUtil {
    private StringUtil() {
    }

    public static String appendAndToString(StringBuilder text, long value, String end) {
        return text.append(value).append(end).toString();
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
