// Stand-in for media3's MimeTypes as the renamed extractor pieces call it; each check hands on to the served MimeTypes.
package unnamed;

public final class MimeTypes {
    public static boolean isSubtitle(String mimeType) {
        return androidx.media3.common.MimeTypes.isText(mimeType);
    }

    public static String lookup(String mimeType) {
        return androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
    }
}
