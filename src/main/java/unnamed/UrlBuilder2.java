package unnamed;

/**
 * String building shared by the favourite and link code.
 */
public final class UrlBuilder2 {

    /** A builder holding first followed by second, for the caller to append more. */
    public static StringBuilder newBuilder(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    /** For example ("Index:", 3, ", Size:", 2). */
    public static String concat(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    public static String buildMessage(String first, int second, String third, int fourth) {
        return concat(first, second, third, fourth);
    }

    /** a * b / c + d, as a list's growth (size * 3 / 2 + 1). */
    public static int mulDivAdd(int a, int b, int c, int d) {
        return a * b / c + d;
    }
}
