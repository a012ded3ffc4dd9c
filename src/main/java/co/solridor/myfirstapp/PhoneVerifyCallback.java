/*
 * Second stage of phone login, fed by the signed link fetch in PhoneSubmitCallback. A reply equal,
 * ignoring case, to a decrypted constant opens LOTPVActivity with both number forms and finishes
 * the login screen. Any other reply text is shown as the error. Fetch errors go to
 * PhoneSubmitCallback.onError.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.DatabaseStore;
import unnamed.FirebaseHelper;

public final class PhoneVerifyCallback implements DatabaseStore.LinkCallback {
    public final PhoneSubmitCallback callback;

    public PhoneVerifyCallback(PhoneSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(String message) {
        // Delegating keeps one place that hides the progress bar and re-enables the phone button
        // after a failure.
        callback.onError(message);
    }

    @Override
    public final void onSuccess(String trim) {
        if (trim.equalsIgnoreCase(FirebaseHelper.decrypt(""))) {
            Intent getp1 = new Intent(callback.clickListener.focusListener.activity, LOTPVActivity.class);
            getp1.putExtra("getMobilewithcode", callback.mobileWithCode);
            getp1.putExtra("getMobileNo", callback.mobileNo);
            // finish() removes the login screen, so Back from LOTPVActivity does not return to it.
            getp1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getp1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            callback.clickListener.focusListener.activity.startActivity(getp1);
            callback.clickListener.focusListener.activity.finish();
        } else {
            callback.clickListener.focusListener.activity.phoneProgressBar.setVisibility(View.INVISIBLE);
            callback.clickListener.focusListener.activity.phoneButton.setEnabled(true);
            // The server's own reply text becomes the error message, so the user sees whatever the
            // server sent.
            callback.clickListener.focusListener.activity.errorText.setText(trim);
            callback.clickListener.focusListener.activity.errorText.setVisibility(View.VISIBLE);
        }
    }
}
