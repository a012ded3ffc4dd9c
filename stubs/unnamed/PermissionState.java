// Stand-in for a push SDK's notification permission state as R8-merged code touches it; not the library.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class PermissionState {
    public final boolean notificationsEnabled;

    public PermissionState(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("areNotificationsEnabled", notificationsEnabled);
    }
}
