/*
 * Volley success listener that hands each parsed JSON response unchanged to the splash-screen
 * callback given at construction.
 */
package unnamed;

import co.solridor.myfirstapp.SplashScreenCallback;

import com.android.volley.Response;

import org.json.JSONObject;

public final class VolleyJsonListener implements Response.Listener<JSONObject> {

    public final Callbacks.ResultCallback callback;

    public VolleyJsonListener(SplashScreenCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        callback.onJsonResult(jSONObject);
    }
}
