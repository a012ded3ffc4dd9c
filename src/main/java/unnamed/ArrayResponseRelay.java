/*
 * Casts the Volley result to JSONArray and hands it to onSuccess, just as ArrayResponseListener
 * does; VolleyRequester pairs this one with CaptchaErrorListener in fetchJsonArrayWithCaptcha.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONArray;

public final class ArrayResponseRelay implements Response.Listener {
    public final VolleyRequester.JsonArrayCallback callback;

    public ArrayResponseRelay(VolleyRequester.JsonArrayCallback jsonArrayCallback) {
        this.callback = jsonArrayCallback;
    }

    @Override
    public final void onResponse(Object result) {
        JSONArray response = (JSONArray) result;
        this.callback.onSuccess(response);
    }
}
