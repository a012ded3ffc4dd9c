/*
 * Turns Volley failures of a JSON-array request into an error string: a 403 or 503 reply becomes a
 * captcha marker holding the page's site key and the request URL, and every other failure becomes
 * the error's localized message.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CaptchaErrorListener implements Response.ErrorListener {
    public final VolleyRequester.JsonArrayCallback callback;
    public final String url;

    public CaptchaErrorListener(VolleyRequester.JsonArrayCallback jsonArrayCallback, String url) {
        this.callback = jsonArrayCallback;
        this.url = url;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        String str;
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null && (networkResponse.statusCode == 403 || networkResponse.statusCode == 503)) {
            byte[] body = networkResponse.data;
            // A 403 or 503 with no body returns without calling the callback, so the caller hears
            // nothing for that request.
            if (body == null) {
                return;
            }
            // The body is decoded with the platform default charset; with no data-sitekey
            // attribute the key is empty, giving captcha::U for URL U, while a key abc gives
            // captcha:abc:U.
            Matcher matcher = Pattern.compile("data-sitekey=\"([^\"]+)\"").matcher(new String(body));
            StringBuilder sb = new StringBuilder();
            sb.append("captcha:");
            sb.append(matcher.find() ? matcher.group(1) : "");
            sb.append(":");
            sb.append(this.url);
            str = sb.toString();
        } else {
            str = volleyError.getLocalizedMessage();
        }
        this.callback.onError(str);
    }
}
