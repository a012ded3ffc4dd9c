// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

import android.content.SharedPreferences;

public class SettingsStore {
    public SharedPreferences getSharedPreferences() {
        return null;
    }
}
