/*
 * Click handler of the phone button. It hides any old error and shows the progress bar, then
 * normalises the typed number. A number that passes the validation gate is sent, through
 * volleyRequester's captcha fetch, to a URL built from the prefix, decrypted pieces, the number
 * and a fresh token. PhoneSubmitCallback handles the reply. A number that fails the gate shows a
 * fixed message and restores the controls.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.FirebaseHelper;

public final class PhoneSubmitClickListener implements View.OnClickListener {
    public final PhoneFocusListener focusListener;

    public PhoneSubmitClickListener(PhoneFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public final void onClick(View v) {
        try {
            final LoginActivity activity = focusListener.activity;
            try {
                activity.errorText.setVisibility(View.GONE);
                activity.phoneProgressBar.setVisibility(View.VISIBLE);

                String phoneWithCode;
                // Spaces and dashes are removed, for example "98765 43-210" becomes "9876543210",
                // which is ten characters.
                String mobileNo = activity.phoneInput.getText().toString().replace(" ", "").replace("-", "");
                // Full international form from the country picker with spaces removed. It is not
                // used in the request, only passed on to later screens.
                String mobileWithCode = activity.countryPicker.getFullNumberWithPlus().replace(" ", "");

                // The two length tests together allow exactly ten characters. The isEmpty test and
                // the matches call must also pass.
                if (!mobileNo.isEmpty() && mobileNo.length() >= 10
                        && mobileNo.matches("")
                        && mobileNo.length() <= 10) {

                    phoneWithCode = activity.prefix + FirebaseHelper.decrypt("") + mobileNo + FirebaseHelper.decrypt("") + FirebaseHelper.buildToken();
                    // Both forms of the number travel in the callback, because the success path
                    // stores mobileNo and the next screen receives both.
                    activity.volleyRequester.fetchJsonArrayWithCaptcha(phoneWithCode, new PhoneSubmitCallback(this, mobileNo, mobileWithCode));

                } else {
                    activity.errorText.setText("Please enter valid phone number to continue.");
                    activity.errorText.setVisibility(View.VISIBLE);
                    activity.phoneProgressBar.setVisibility(View.INVISIBLE);
                    activity.phoneButton.setEnabled(true);
                }

            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
