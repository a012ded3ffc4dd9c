package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * Helpers that the screens build request URLs, start players and load images with.
 */
public final class UrlBuilder {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** For example (url, "&page=", 2, "&limit=50"). */
    public static String concat(String url, String name, int value, String suffix) {
        return url + name + value + suffix;
    }

    public static String concat(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** Appends a hidden part of the URL, then the value. */
    public static void appendEncoded(FirebaseHelper helper, String hidden, StringBuilder sb, String value) {
        sb.append(FirebaseHelper.decrypt(hidden)).append(value);
    }

    /** Appends the decrypted link, then the suffix. */
    public static void appendResolved(FirebaseHelper helper, String link, StringBuilder sb, String suffix) {
        sb.append(FirebaseHelper.decrypt(link)).append(suffix);
    }

    public static void putExtraAndStart(Intent intent, String name, String value, View view, Intent start) {
        intent.putExtra(name, value);
        view.getContext().startActivity(start);
    }

    public static void loadInto(RequestBuilder<Drawable> request, ImageView view) {
        request.into(view);
    }

    /** fraction * (end - start) + start. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return fraction * (end - start) + base;
    }
}
