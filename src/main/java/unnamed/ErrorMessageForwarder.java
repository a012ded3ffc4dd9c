/*
 * Adapts a Volley error listener to a JsonObjectCallback, passing only the error's localized
 * message string to onError and dropping the error object.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorMessageForwarder implements Response.ErrorListener {
   public final VolleyRequester.JsonObjectCallback listener;

   public ErrorMessageForwarder(VolleyRequester.JsonObjectCallback listener) {
      this.listener = listener;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      listener.onError(error.getLocalizedMessage());
   }
}
