// Stand-in for string helpers as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class Ms {
    public static String r(String text, int value) {
        return text + value;
    }

    public static StringBuilder u(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder v(String before, long value, String after) {
        return new StringBuilder().append(before).append(value).append(after);
    }
}
