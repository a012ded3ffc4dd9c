package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONArray;

/**
 * A JSON array callback written in Volley's terms: a success is handed on to onResponse, an
 * error message to onErrorResponse as a VolleyError.
 */
public interface FirebaseJsonArrayListener extends VolleyRequester.JsonArrayCallback {
    void onResponse(JSONArray jsonArray);

    void onErrorResponse(VolleyError volleyError);

    @Override
    default void onSuccess(JSONArray jsonArray) {
        onResponse(jsonArray);
    }

    @Override
    default void onError(String str) {
        onErrorResponse(new VolleyError(str));
    }
}
