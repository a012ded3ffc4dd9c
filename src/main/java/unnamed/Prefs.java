/*
 * Gives static access to the app's default SharedPreferences. getInstance must run first, because
 * every other method reads the static prefs field, which stays null until then. Each setter writes
 * one string with apply. Each getter returns a fixed default when its key is missing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class Prefs {

    public static SharedPreferences prefs;
    public static Prefs instance;

    /**
     * Only the first call's context is used, and only through its application context. Later calls
     * return the cached instance without reading their argument.
     */
    public static final Prefs getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new Prefs();
            prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        }

        return instance;
    }

    public static String getSValue() {
        // The default is the key itself, as it is for IN, sdisk, ssl, hsp_tkn and yes. A missing
        // entry therefore reads back as its own key name.
        return prefs.getString("s", "s");
    }

    public static void setAccountExpiry(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ac_ex", value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later getter already sees the new value.
        editor.apply();
    }

    public static String getAccountExpiry() {
        // Until setAccountExpiry stores a value, this returns a fixed ten-digit default.
        return prefs.getString("ac_ex", "1234567890");
    }

    public static String getLogPhone() {
        // No dedicated setter exists for this key. Only putPref with "log_ph" changes it.
        return prefs.getString("log_ph", "1234567890");
    }

    public static String getIn() {
        return prefs.getString("IN", "IN");
    }

    public static String getSdiskValue() {
        return prefs.getString("sdisk", "sdisk");
    }

    public static String getSsl() {
        return prefs.getString("ssl", "ssl");
    }

    public static  String getSecretToken() {
        // The key and the default are the same string, so an unset entry returns that string.
        return prefs.getString("ZmQ0Mjc0ZGY0MDRmYTdlMThqJhG/ytIf1oke8adATjY=", "ZmQ0Mjc0ZGY0MDRmYTdlMThqJhG/ytIf1oke8adATjY=");
    }

    public static void setHspToken(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("hsp_tkn", value);
        editor.apply();
    }

    public static String getHspToken() {
        return prefs.getString("hsp_tkn", "hsp_tkn");
    }

    public static void setHtstrToken(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("htstr_tkn", value);
        editor.apply();
    }

    public static String getHtstrToken() {
        return prefs.getString("htstr_tkn", "ABCD");
    }

    public static String getYes() {
        return prefs.getString("yes", "yes");
    }


    /**
     * Generic string setter. It uses the same apply behaviour as the named setters, so it can
     * overwrite any of their keys.
     */
    public static void putPref(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getPref(String key) {
        // Defaults to "ABCD", as getHtstrToken does, so a missing key cannot be told apart from a
        // stored "ABCD".
        return prefs.getString(key, "ABCD");
    }

    public static void removePref(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        // After removal, the matching getter returns its default again.
        editor.remove(key);
        editor.apply();
    }
}
