/*
 * Forwards a failed Volley JSON-array request to JsonArrayCallback.onError as the error's
 * localized message, which is null when the error carries no message.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ArrayErrorListener implements Response.ErrorListener {
    public final VolleyRequester.JsonArrayCallback callback;

    public ArrayErrorListener(VolleyRequester.JsonArrayCallback jsonArrayCallback) {
        this.callback = jsonArrayCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.callback.onError(volleyError.getLocalizedMessage());
    }
}
