/*
 * A boolean setting backed by the store's SharedPreferences. It is read lazily on first access and
 * then served from a cached field. Writes persist through apply() and update the cache.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public final SettingsStore preferences;
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;

    public BooleanPreference(SettingsStore preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        // The key is passed to checkNotEmpty before it is stored.
        Preconditions2.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean newValue) {
        SharedPreferences.Editor edit = this.preferences.getSharedPreferences().edit();
        edit.putBoolean(this.key, newValue);
        edit.apply();
        // apply() updates the in-memory preferences at once, so a later first read also sees
        // newValue.
        this.value = newValue;
    }

    public final boolean getValue() {
        // Only the first call reads storage, falling back to defaultValue. Later calls return the
        // cached value, so changes made to the preferences elsewhere are not seen.
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.preferences.getSharedPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }
}
