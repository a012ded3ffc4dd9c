/*
 * Passes a successful Volley response to JsonArrayCallback.onSuccess; the result is cast to
 * JSONArray, so any other result type throws ClassCastException before the callback runs.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONArray;

public final class ArrayResponseListener implements Response.Listener {
    public final VolleyRequester.JsonArrayCallback callback;

    public ArrayResponseListener(VolleyRequester.JsonArrayCallback jsonArrayCallback) {
        this.callback = jsonArrayCallback;
    }

    @Override
    public final void onResponse(Object result) {
        JSONArray response = (JSONArray) result;
        this.callback.onSuccess(response);
    }
}
