package unnamed;

/**
 * Builds the playable link of a token-protected stream page: the token comes from the page's scripts, and the link
 * the caller builds with it is played as it is when it is a web address.
 */
public final class StreamLinkResolver {
    private static final String TOKEN_KEY = "&token=";

    private StreamLinkResolver() {
    }

    // Called before each page is fetched; the resolver keeps no state between pages, so there is nothing to reset.
    public static void prepare() {
    }

    // The value of the last "&token=" in the given script text: its letters, digits, '-' and '_'.
    public static String extractToken(String scripts) {
        int start = scripts.lastIndexOf(TOKEN_KEY);
        if (start < 0) return null;
        start += TOKEN_KEY.length();
        int end = start;
        while (end < scripts.length() && (Character.isLetterOrDigit(scripts.charAt(end)) || scripts.charAt(end) == '-' || scripts.charAt(end) == '_')) {
            end++;
        }
        return scripts.substring(start, end);
    }

    // The built link when it is a web address, else null (no page, link or token).
    public static String resolve(String link) {
        return link != null && link.startsWith("http") ? link : null;
    }
}
