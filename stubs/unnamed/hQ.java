// Stand-in for media3's MimeTypes.normalizeMimeType under the minified name MediaPlaylist calls; hands on to the served MimeTypes.
package unnamed;

public final class hQ {
    public static String p(String mimeType) {
        return androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
    }
}
