/*
 * Click handler of the QR button. It validates the typed number with the same gate as the phone
 * button, then sends a captcha-checked request built from the prefix, decrypted pieces, the number
 * and a fresh token. QrSubmitCallback handles the reply. Invalid input shows a decrypted message
 * and restores the QR progress bar and button.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.FirebaseHelper;

public final class QrSubmitClickListener implements View.OnClickListener {
    public final QrFocusListener focusListener;

    public QrSubmitClickListener(QrFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public final void onClick(View view) {
        try {
            final LoginActivity activity = focusListener.activity;
            try {
                // Hides any earlier error before the request is sent, so only this attempt's
                // result ends up shown.
                activity.errorText.setVisibility(View.GONE);
                activity.qrProgressBar.setVisibility(View.VISIBLE);

                String qrWithCode;
                // Spaces and dashes are stripped, for example "98765-43210" becomes "9876543210",
                // which is ten characters.
                String mobileNo = activity.phoneInput.getText().toString().replace(" ", "").replace("-", "");
                String mobileWithCode = activity.countryPicker.getFullNumberWithPlus().replace(" ", "");

                // The length tests allow exactly ten characters after stripping. The matches call
                // must pass as well.
                if (!mobileNo.isEmpty() && mobileNo.length() >= 10
                        && mobileNo.matches("")
                        && mobileNo.length() <= 10) {

                    qrWithCode = activity.prefix + FirebaseHelper.decrypt("") + mobileNo + FirebaseHelper.decrypt("") + FirebaseHelper.buildToken();
                    // The full plus-prefixed number is not sent here. It rides in the callback for
                    // QRCodeActivity.
                    activity.volleyRequester.fetchJsonArrayWithCaptcha(qrWithCode, new QrSubmitCallback(this, mobileNo, mobileWithCode));

                } else {
                    // The invalid-input message comes from FirebaseHelper.decrypt, not from a
                    // literal as on the phone path.
                    activity.errorText.setText(FirebaseHelper.decrypt(""));
                    activity.errorText.setVisibility(View.VISIBLE);
                    activity.qrProgressBar.setVisibility(View.INVISIBLE);
                    activity.qrButton.setEnabled(true);
                }

            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
