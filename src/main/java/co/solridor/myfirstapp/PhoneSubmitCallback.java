/*
 * Handles the server reply to the phone-login request sent by PhoneSubmitClickListener. A reply
 * whose first object has status true saves the number under two preference keys. It then builds a
 * signed verification URL and fetches it through databaseStore, with PhoneVerifyCallback handling
 * the result. Any other reply, and any network error, hides the progress bar, re-enables the phone
 * button and shows an error. The result passes through the activity's shared serverSuccess flag,
 * which this callback resets before it returns.
 */
package co.solridor.myfirstapp;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DatabaseHelper;
import unnamed.FirebaseHelper;
import unnamed.Prefs;
import unnamed.UrlBuilder;
import unnamed.VolleyRequester;

public final class PhoneSubmitCallback implements VolleyRequester.JsonArrayCallback {
    public final PhoneSubmitClickListener clickListener;
    public final String mobileNo;
    public final String mobileWithCode;

    public PhoneSubmitCallback(PhoneSubmitClickListener clickListener, String mobileNo, String mobileWithCode) {
        this.clickListener = clickListener;
        this.mobileNo = mobileNo;
        this.mobileWithCode = mobileWithCode;
    }

    @Override
    public final void onSuccess(JSONArray data) {
        try {
            // Only the first array element is read. An empty array throws JSONException here,
            // serverSuccess stays false, and the error branch runs. optBoolean gives false when
            // status is missing or not a boolean.
            JSONObject obj = data.getJSONObject(0);
            if (obj.optBoolean("status")) {
                clickListener.focusListener.activity.serverSuccess = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (clickListener.focusListener.activity.serverSuccess) {
            // The number is stored both as MobileNo in the default shared preferences and as
            // log_ph in the Prefs store, so readers of either store find it.
            SharedPreferences.Editor sharedPref = PreferenceManager.getDefaultSharedPreferences(clickListener.focusListener.activity).edit();
            sharedPref.putString("MobileNo", mobileNo);
            sharedPref.apply();

            // Prefs.getInstance runs before the static Prefs.prefs is read on the next line; its
            // return value is not used.
            Prefs.getInstance(clickListener.focusListener.activity);
            SharedPreferences.Editor prefsEditor = Prefs.prefs.edit();
            prefsEditor.putString("log_ph", mobileNo);
            prefsEditor.apply();

            // URL = activity prefix, then the number appended in encoded form after one constant,
            // then a decrypted suffix. buildSignedUrl signs the whole string before the fetch.
            StringBuilder url = new StringBuilder();
            url.append(clickListener.focusListener.activity.prefix);
            UrlBuilder.appendEncoded(clickListener.focusListener.activity.helper, "YzQzNjY0YTc0NTQzMWE1MtjujqVT9mCfiL+Sac4oIbb3L/P3ZUNDhX0xxzOvB3c6", url, mobileNo);
            DatabaseHelper.appendDecrypted(clickListener.focusListener.activity.helper, "MjQ5N2Y0MzFhYWRlNjA4NSiFSTE1QlRIQuU7j7NMJp4=", url);
            clickListener.focusListener.activity.databaseStore.fetchLink(DatabaseHelper.buildSignedUrl(clickListener.focusListener.activity.helper, url), new PhoneVerifyCallback(this));
        } else {
            // Failure path: the submit controls are restored so the user can try again, and a
            // fixed decrypted message is shown.
            clickListener.focusListener.activity.phoneProgressBar.setVisibility(View.INVISIBLE);
            clickListener.focusListener.activity.phoneButton.setEnabled(true);
            clickListener.focusListener.activity.errorText.setText(FirebaseHelper.decrypt("ZWFkYzljZWFiMjg5MGYwZtsTffFbQ8UeoMDkOgQE3HHrlneRC/Xz+e3Bir7vRbMDj9EstSasZy3177mQ3AqbXtD/yV8vMl8+5O07m2Lf1hdcNS1Uw8IOEZSnOCg+OvghWIq0fq0nflG4IvqPkMSqeuOp+juj0MtZPjv3JO2mTqQQSiir2YfU+yzT3KEJsCQi"));
            clickListener.focusListener.activity.errorText.setVisibility(View.VISIBLE);
        }

        // Reset on every reply, so the next submission starts from false and a stale true can't
        // skip the status check.
        clickListener.focusListener.activity.serverSuccess = false;
    }

    @Override
    public final void onError(String message) {
        // Also called by PhoneVerifyCallback, so both request stages restore the UI the same way.
        // A null message is replaced by a generic text.
        clickListener.focusListener.activity.phoneProgressBar.setVisibility(View.INVISIBLE);
        clickListener.focusListener.activity.phoneButton.setEnabled(true);
        clickListener.focusListener.activity.errorText.setText(message == null ? "An error occurred" : message);
        clickListener.focusListener.activity.errorText.setVisibility(View.VISIBLE);
    }
}
