/*
 * Turns any Volley error of a string request into StringCallback.onFailure, which takes no
 * arguments, so the status code and message never reach the caller.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StringErrorListener implements Response.ErrorListener {
    public final VolleyRequester.StringCallback callback;

    public StringErrorListener(VolleyRequester.StringCallback getStringCallback) {
        this.callback = getStringCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (volleyError.getLocalizedMessage() != null) {
            volleyError.getLocalizedMessage();
        }
        this.callback.onFailure();
    }
}
