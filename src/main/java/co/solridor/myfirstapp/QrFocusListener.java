/*
 * When the QR button gains focus, this listener stores it as the activity's focusedView for the
 * Enter key and installs a new QrSubmitClickListener. Losing focus changes nothing.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class QrFocusListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;

    public QrFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.focusedView = v;

            activity.qrButton.requestFocus();
            activity.qrButton.setOnClickListener(new QrSubmitClickListener(this));
        }
    }
}
