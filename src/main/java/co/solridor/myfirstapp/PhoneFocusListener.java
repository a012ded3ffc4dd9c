/*
 * When the phone button gains focus, this listener stores it as the activity's focusedView, which
 * the Enter key clicks. It then installs a new PhoneSubmitClickListener, so a click submits the
 * number. Losing focus changes nothing.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class PhoneFocusListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;

    public PhoneFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.focusedView = v;

            activity.phoneButton.requestFocus();
            activity.phoneButton.setOnClickListener(new PhoneSubmitClickListener(this));
        }
    }
}
