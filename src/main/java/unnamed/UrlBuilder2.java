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
}
