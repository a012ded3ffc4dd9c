// Stand-in for a push SDK's subscription state as R8-merged code touches it; not the library.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionState {
    public final String userId;
    public final boolean subscribed;

    public SubscriptionState(String userId, boolean subscribed) {
        this.userId = userId;
        this.subscribed = subscribed;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("userId", userId == null ? JSONObject.NULL : userId).put("isSubscribed", subscribed);
    }
}
