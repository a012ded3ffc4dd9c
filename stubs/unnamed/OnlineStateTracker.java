// Stand-in for Firestore's OnlineStateTracker (online state, the timer that falls back to offline, the warning logged)
// as R8-merged code touches it; not the library.
package unnamed;

import android.util.Log;

public class OnlineStateTracker {
    public Object onlineStateTimer;
    public OnlineState state = OnlineState.UNKNOWN;

    public void logOfflineWarning(String reason) {
        Log.w("OnlineStateTracker", "Could not reach the backend: " + reason);
    }

    public void setState(OnlineState newState) {
        state = newState;
    }
}
