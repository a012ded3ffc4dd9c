// Stand-in for firebase-inappmessaging's SharedPreferencesUtils (boolean flags) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
