package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorMessageForwarder implements Response.ErrorListener {
   public final ApiClient.ResultCallback listener;

   public ErrorMessageForwarder(ApiClient.ResultCallback listener) {
      this.listener = listener;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      // Only the localized message is passed, and it may be null.
      listener.onError(error.getLocalizedMessage());
   }
}
