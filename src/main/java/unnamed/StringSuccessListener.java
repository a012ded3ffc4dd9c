/*
 * Hands a successful string request's body to StringCallback.onSuccess; the result is cast to
 * String, as Utf8StringRequest produces in VolleyRequester.fetchString.
 */
package unnamed;

import com.android.volley.Response;

public final class StringSuccessListener implements Response.Listener {
    public final VolleyRequester.StringCallback callback;

    public StringSuccessListener(VolleyRequester.StringCallback getStringCallback) {
        this.callback = getStringCallback;
    }

    @Override
    public final void onResponse(Object result) {
        String response = (String) result;
        this.callback.onSuccess(response);
    }
}
