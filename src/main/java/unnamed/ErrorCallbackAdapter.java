/*
 * Adapts a Volley error listener to a link callback, passing on only the error's localized
 * message, which may be null.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorCallbackAdapter implements Response.ErrorListener
{
	public final DatabaseStore.LinkCallback callback;

	public ErrorCallbackAdapter(DatabaseStore.LinkCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		this.callback.onError(error.getLocalizedMessage());
	}
}
