package unnamed;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * The device's default User-Agent, and error messages.
 */
public final class StringFormatter {
    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    public static String appendMessage(Exception error, StringBuilder sb) {
        sb.append(error.getMessage());
        return sb.toString();
    }
}
