package unnamed;

import android.content.Context;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's plain-text client: pages, links and tokens whose whole body, decoded as UTF-8, goes to the
 * callback's onSuccess on the main thread; a failure passes the error's message to onError. Requests
 * go through VolleyRequester: one queue, the app's User-Agent, its timeout and one retry.
 */
public final class DatabaseStore {
    public final VolleyRequester requester;

    public interface LinkCallback {
        void onError(String message);

        void onSuccess(String body);
    }

    /** Gets the body and the URL it was asked from. */
    public interface LinkPairCallback {
        void onLoaded(String body, String url);
    }

    public DatabaseStore(Context context) {
        this.requester = new VolleyRequester(context);
    }

    public final void fetchLink(String url, LinkCallback callback) {
        send(0, url, null, new HashMap<>(), callback::onSuccess, callback);
    }

    /** A GET sending the cookie and referer, and the token of the previous step as its authorization. */
    public final void fetchLink(String url, String cookie, String referer, String token, LinkCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", cookie);
        headers.put("Referer", referer);
        headers.put("Authorization", "Bearer " + token);
        send(0, url, null, headers, callback::onSuccess, callback);
    }

    /** A POST of a form already encoded as "name=value&...". */
    public final void postForm(String url, String form, LinkCallback callback) {
        send(1, url, form, new HashMap<>(), callback::onSuccess, callback);
    }

    /** Failures are not reported. */
    public final void fetchPair(final String url, final LinkPairCallback callback) {
        send(0, url, null, new HashMap<>(), body -> callback.onLoaded(body, url), null);
    }

    private void send(int method, String url, final String form, final Map<String, String> headers, Response.Listener<String> listener, LinkCallback errorCallback) {
        Response.ErrorListener errorListener = errorCallback == null ? error -> { } : new ErrorCallbackAdapter(errorCallback);
        this.requester.send(new Utf8StringRequest(method, url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

            @Override
            public byte[] getBody() {
                return form == null ? null : form.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
        });
    }
}
