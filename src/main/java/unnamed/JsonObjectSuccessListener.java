package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Passes a successful response, cast to JSONObject, unchanged to the callback's onSuccess.
 */
public final class JsonObjectSuccessListener implements Response.Listener {
    public final VolleyRequester.JsonObjectCallback callback;

    public JsonObjectSuccessListener(VolleyRequester.JsonObjectCallback jsonObjectCallback) {
        this.callback = jsonObjectCallback;
    }

    @Override
    public final void onResponse(Object result) {
        this.callback.onSuccess((JSONObject) result);
    }
}
