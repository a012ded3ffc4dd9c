/*
 * Handles the server reply to the QR-login request from QrSubmitClickListener. A reply whose first
 * object has status true saves the number under MobileNo and log_ph. It then opens QRCodeActivity
 * with both number forms and closes the login screen, with no second verification fetch. Any other
 * reply shows a decrypted error and restores the QR controls. Network errors restore them with the
 * server message. Like PhoneSubmitCallback, it works through the activity's shared serverSuccess
 * flag and resets that flag before returning.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FirebaseHelper;
import unnamed.Prefs;
import unnamed.VolleyRequester;

public final class QrSubmitCallback implements VolleyRequester.JsonArrayCallback {
    public final QrSubmitClickListener clickListener;
    public final String mobileNo;
    public final String mobileWithCode;

    public QrSubmitCallback(QrSubmitClickListener clickListener, String mobileNo, String mobileWithCode) {
        this.clickListener = clickListener;
        this.mobileNo = mobileNo;
        this.mobileWithCode = mobileWithCode;
    }

    @Override
    public final void onSuccess(JSONArray data) {
        try {
            // An empty array throws here and leaves serverSuccess false, so the reply is treated
            // as a failure. A missing or non-boolean status also counts as false.
            JSONObject obj = data.getJSONObject(0);
            if (obj.optBoolean("status")) {
                clickListener.focusListener.activity.serverSuccess = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (clickListener.focusListener.activity.serverSuccess) {
            // The same two keys as the phone path, so later code finds the number whichever login
            // route was used.
            SharedPreferences.Editor sharedPref = PreferenceManager.getDefaultSharedPreferences(clickListener.focusListener.activity).edit();
            sharedPref.putString("MobileNo", mobileNo);
            sharedPref.apply();

            // Prefs.getInstance runs before the static Prefs.prefs is read; its return value is
            // discarded.
            Prefs.getInstance(clickListener.focusListener.activity);
            SharedPreferences.Editor prefsEditor = Prefs.prefs.edit();
            prefsEditor.putString("log_ph", mobileNo);
            prefsEditor.apply();

            Intent getp1 = new Intent(clickListener.focusListener.activity, QRCodeActivity.class);
            getp1.putExtra("getMobilewithcode", mobileWithCode);
            getp1.putExtra("getMobileNo", mobileNo);
            getp1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getp1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            clickListener.focusListener.activity.startActivity(getp1);
            // Finishing removes the login screen from the back stack, so Back from the QR screen
            // does not return here.
            clickListener.focusListener.activity.finish();
        } else {
            clickListener.focusListener.activity.qrProgressBar.setVisibility(View.INVISIBLE);
            clickListener.focusListener.activity.qrButton.setEnabled(true);
            clickListener.focusListener.activity.errorText.setText(FirebaseHelper.decrypt("ZmY2NTlkZjgxODM4NTI1MX9eu/uO+yGgm7ym3sBL6KExhq2m1rhqZV0g/g3ZkGrMzyQrAhHkTONhC9Naq/dLTXtDe1NxJfdgXVp0IaBDKCjJFn8zhR9o2gR1S+wkrZ4108w+js7IY5k2qeyxBDTppJodpLWVlC31cGwuvPp0hSvNz1+xn1x8VXgY2TViaM5T"));
            clickListener.focusListener.activity.errorText.setVisibility(View.VISIBLE);
        }

        // Reset after either branch, so a later submission cannot inherit a true value from this
        // reply.
        clickListener.focusListener.activity.serverSuccess = false;
    }

    @Override
    public final void onError(String message) {
        // Restores only the QR controls. A null message falls back to a generic text.
        clickListener.focusListener.activity.qrProgressBar.setVisibility(View.INVISIBLE);
        clickListener.focusListener.activity.qrButton.setEnabled(true);
        clickListener.focusListener.activity.errorText.setText(message == null ? "An error occurred" : message);
        clickListener.focusListener.activity.errorText.setVisibility(View.VISIBLE);
    }
}
