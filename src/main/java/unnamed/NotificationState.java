/*
 * Holds whether notifications are enabled and renders that flag as a one-key JSON object, which
 * toString also prints.
 */
package unnamed;

import org.json.JSONObject;

public final class NotificationState implements Cloneable {
    public com.onesignal.m0<Object, NotificationState> observable;

    public boolean notificationsEnabled;

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("areNotificationsEnabled", this.notificationsEnabled);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return json;
    }

    @Override
    public final Object clone() {
        try {
            // A shallow copy, so the clone shares the observable reference; any failure yields
            // null instead of an exception.
            return super.clone();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final String toString() {
        return toJson().toString();
    }
}
