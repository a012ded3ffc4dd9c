package co.solridor.myfirstapp;

import android.content.Intent;

import co.solridor.myfirstapp.utils.AppConfig;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Callbacks;
import unnamed.Prefs;

/**
 * Stores each value of the settings JSON into Prefs under its own key (the keys that the screens read), then opens
 * MaintenanceActivity when the settings say so, UpdateActivity when they name a newer version than this build's
 * AppConfig.versionCode, else MainActivity, each by its name as the home rows' screens are. Settings that can't be
 * read show as a failed step.
 */
public final class SplashScreenCallback implements Callbacks.ResultCallback {

    public final SplashScreen activity;

    public SplashScreenCallback(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonResult(JSONObject settings) {
        String next;
        try {
            Iterator<String> keys = settings.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Prefs.putPref(key, settings.getString(key));
            }
            if (settings.optBoolean("maintenance")) {
                next = "MaintenanceActivity";
            } else if (newer(settings.getString("tv_version"), AppConfig.versionCode)) {
                next = "UpdateActivity";
            } else {
                next = "MainActivity";
            }
        } catch (JSONException | NumberFormatException e) {
            activity.showFailure(String.valueOf(e.getMessage()));
            return;
        }
        activity.startActivity(new Intent().setClassName(activity, "co.solridor.myfirstapp." + next));
        activity.finish();
    }

    /** Compares dotted versions part by part, a missing part counting as 0. */
    private static boolean newer(String offered, String own) {
        String[] a = offered.split("\\.");
        String[] b = own.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
