/*
 * Issues HTTP requests through one lazily created Volley RequestQueue. Each public method creates
 * the queue on first use, builds a request whose success and error listeners wrap the caller's
 * callback, attaches the shared retry policy and queues the request. Results come back through
 * JsonArrayCallback, JsonObjectCallback or StringCallback.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VolleyRequester {
    public final Context context;
    /**
     * One policy object for every request: a 300000 ms timeout, one retry and a backoff multiplier
     * of 1.0; with Volley's backoff, the retry's timeout grows by 300000 to 600000 ms.
     */
    public final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(300000, 1, 1.0f);
    /**
     * Created by whichever method runs first, with a RequestCache built from
     * StringFormatter.getUserAgent(context); later calls reuse it.
     */
    public RequestQueue requestQueue;

    public interface JsonArrayCallback {
        /**
         * The default does nothing, so an implementer that keeps it drops every error, including
         * the captcha markers from CaptchaErrorListener.
         */
        default void onError(String str) {
        }

        void onSuccess(JSONArray jsonArray);
    }

    public interface JsonObjectCallback {
        void onError(String str);

        void onSuccess(JSONObject jsonObject);
    }

    public interface StringCallback {
        void onFailure();

        void onSuccess(String str);
    }

    public VolleyRequester(Context context) {
        this.context = context;
    }

    public final void fetchJsonArray(String url, JsonArrayCallback jsonArrayCallback) {
        if (this.requestQueue == null) {
            Context context = this.context;
            this.requestQueue = Volley.newRequestQueue(context, new RequestCache(StringFormatter.getUserAgent(context)));
        }
        // Method 0 is GET, and the null body sends no request payload; both listeners wrap the
        // same callback.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(0, url, null, new ArrayResponseListener(jsonArrayCallback), new ArrayErrorListener(jsonArrayCallback));
        jsonArrayRequest.setRetryPolicy(this.retryPolicy);
        this.requestQueue.add(jsonArrayRequest);
    }

    public final void fetchJsonArrayWithCaptcha(String url, JsonArrayCallback jsonArrayCallback) {
        if (this.requestQueue == null) {
            Context context = this.context;
            this.requestQueue = Volley.newRequestQueue(context, new RequestCache(StringFormatter.getUserAgent(context)));
        }
        // Differs from fetchJsonArray only in its error listener, which turns 403 and 503 replies
        // into captcha markers that carry this URL.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(0, url, null, new ArrayResponseRelay(jsonArrayCallback), new CaptchaErrorListener(jsonArrayCallback, url));
        jsonArrayRequest.setRetryPolicy(this.retryPolicy);
        this.requestQueue.add(jsonArrayRequest);
    }

    public final void fetchJsonObject(String url, String tag, JsonObjectCallback jsonObjectCallback) {
        if (this.requestQueue == null) {
            Context context = this.context;
            this.requestQueue = Volley.newRequestQueue(context, new RequestCache(StringFormatter.getUserAgent(context)));
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, url, null, new JsonObjectSuccessListener(jsonObjectCallback), new ErrorMessageForwarder(jsonObjectCallback));
        jsonObjectRequest.setRetryPolicy(this.retryPolicy);
        // A tag is set only when one is given, which lets callers cancel the request through the
        // queue's cancelAll(tag).
        if (tag != null) {
            jsonObjectRequest.setTag(tag);
        }
        this.requestQueue.add(jsonObjectRequest);
    }

    public final void fetchString(String url, StringCallback getStringCallback) {
        if (this.requestQueue == null) {
            Context context = this.context;
            this.requestQueue = Volley.newRequestQueue(context, new RequestCache(StringFormatter.getUserAgent(context)));
        }
        // Uses Utf8StringRequest, so the body is read as UTF-8 whatever the response headers say.
        Utf8StringRequest request = new Utf8StringRequest(0, url, new StringSuccessListener(getStringCallback), new StringErrorListener(getStringCallback));
        request.setRetryPolicy(this.retryPolicy);
        this.requestQueue.add(request);
    }

    /** Sends a request that ApiClient or DatabaseStore built, with the same queue, timeout and retry. */
    public final void send(Request<?> request) {
        if (this.requestQueue == null) {
            Context context = this.context;
            this.requestQueue = Volley.newRequestQueue(context, new RequestCache(StringFormatter.getUserAgent(context)));
        }
        // Replaces any retry policy the request already had.
        request.setRetryPolicy(this.retryPolicy);
        this.requestQueue.add(request);
    }
}
