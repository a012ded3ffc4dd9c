package unnamed;

import org.json.JSONObject;

public final class Callbacks {
    /** Takes the settings JSON that VolleyJsonListener hands on. */
    public interface ResultCallback {
        void onJsonResult(JSONObject json);
    }
}
