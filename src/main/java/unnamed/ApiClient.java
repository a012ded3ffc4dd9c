package unnamed;

import android.content.Context;
import android.net.Uri;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's JSON client. Each call is a GET whose JSON object answer goes to the callback's onSuccess
 * on the main thread, and whose failure passes the error's message to onError. Requests go through
 * VolleyRequester: one queue, the app's User-Agent, its timeout and one retry. The callers build the
 * URLs (the request token included); the calls below that take no URL start from the API base.
 */
public final class ApiClient {
    public final VolleyRequester requester;

    public interface ResultCallback extends VolleyRequester.JsonObjectCallback {
    }

    public interface StringCallback extends VolleyRequester.StringCallback {
    }

    public ApiClient(Context context) {
        this.requester = new VolleyRequester(context);
    }

    public final void request(String url, ResultCallback callback) {
        this.requester.fetchJsonObject(url, null, callback);
    }

    /** The stream data of the ocd hosts; these requests carry the tag "ocd". */
    public final void fetchOcdContent(String url, ResultCallback callback) {
        this.requester.fetchJsonObject(url, "ocd", callback);
    }

    /** The live-TV guides of each provider: plain GETs like request(). */
    public final void fetchTataPlay(String url, ResultCallback callback) {
        request(url, callback);
    }

    public final void fetchZee5(String url, ResultCallback callback) {
        request(url, callback);
    }

    public final void fetchSun(String url, ResultCallback callback) {
        request(url, callback);
    }

    public final void fetchWoi(String url, ResultCallback callback) {
        request(url, callback);
    }

    public final void fetchUserIdentity(ResultCallback callback) {
        request(Prefs.getSValue(), callback);
    }

    public final void querySeries(String query, ResultCallback callback) {
        request(Prefs.getSValue() + "&query=" + Uri.encode(query), callback);
    }

    public final void searchContent(String query, String type, StringCallback callback) {
        this.requester.fetchString(Prefs.getSValue() + "&type=" + type + "&query=" + Uri.encode(query), callback);
    }

    /** The playback sets of a stream, asked for with the user's token. */
    public final void fetchPlaybackConfig(String url, String token, ResultCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);
        request(url, headers, callback);
    }

    public final void fetchStreamConfig(String url, String token, String lang, ResultCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);
        headers.put("Accept-Language", lang);
        request(url, headers, callback);
    }

    private void request(String url, final Map<String, String> headers, ResultCallback callback) {
        this.requester.send(new JsonObjectRequest(0, url, null, new JsonObjectSuccessListener(callback), new ErrorMessageForwarder(callback)) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        });
    }
}
