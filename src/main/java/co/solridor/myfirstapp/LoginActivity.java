/*
 * Login screen driven by D-pad keys. Four boolean flags mirror which control holds focus, and
 * dispatchKeyEvent moves focus between the phone input, phone button, QR button and country picker
 * by hand. The focus listeners on the two buttons record focusedView and install the submit click
 * listeners. The Enter key then clicks whatever focusedView holds. The submit listeners and their
 * callbacks read this activity's public fields (prefix, helper, requesters, progress bars,
 * errorText) and share serverSuccess.
 */
package co.solridor.myfirstapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import unnamed.BaseActivity;
import unnamed.DatabaseStore;
import unnamed.FirebaseHelper;
import unnamed.Prefs;
import unnamed.VolleyRequester;
import unnamed.WindowInsetsHelper;

public class LoginActivity extends BaseActivity {

    /**
     * These flags are set only by onCreate and dispatchKeyEvent, never by real focus events. They
     * must be changed together with each requestFocus call, or the key handler will act on a
     * control that no longer holds focus.
     */
    public boolean phoneButtonFocused = false;
    public boolean qrButtonFocused = false;
    public boolean phoneInputFocused = false;
    public boolean countryFocused = false;
    public ProgressBar qrProgressBar, phoneProgressBar;
    public TextView errorText, qrButton, phoneButton;
    public EditText phoneInput;
    public CountryCodePicker countryPicker;
    public VolleyRequester volleyRequester;
    public DatabaseStore databaseStore;
    /**
     * Set true by a submit callback when the server reports status true, then reset to false at
     * the end of that same callback.
     */
    public Boolean serverSuccess = false;
    public FirebaseHelper helper;

    /**
     * Set by the focus listeners of the phone input and both buttons. The Enter key clicks this
     * view.
     */
    public View focusedView;

    public InputMethodManager inputMethodManager;
    /**
     * Base URL prefix from Prefs. The submit listeners and PhoneSubmitCallback put it at the front
     * of every request URL.
     */
    public String prefix;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));
        helper = new FirebaseHelper(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        prefix = Prefs.getInstance(this).getSValue();
        phoneInput = findViewById(R.id.phone_input);

        // The typeface is read before the input type is changed and set back afterwards, so the
        // password variation leaves the field's original face in place.
        Typeface plainText_fonts = phoneInput.getTypeface();
        // Number-password input gives a numeric keyboard, and PlainTextTransformation keeps the
        // digits visible instead of masked.
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        phoneInput.setTransformationMethod(new PlainTextTransformation());
        phoneInput.setTypeface(plainText_fonts);

        // The eye toggle is turned off only when the grandparent is a TextInputLayout. The text is
        // never masked, so a visibility toggle has nothing to switch.
        if (phoneInput.getParent().getParent() instanceof TextInputLayout) {
            TextInputLayout parent = (TextInputLayout) phoneInput.getParent().getParent();
            parent.setPasswordVisibilityToggleEnabled(false);
        }

        phoneInput.setFocusableInTouchMode(true);
        phoneInput.setFocusable(true);

        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedView = v;
                    // A new click listener is installed on each focus gain and replaces the
                    // previous one. A click, including one from the Enter key, toggles the soft
                    // keyboard. Losing focus hides the keyboard again.
                    phoneInput.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            try {
                                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });

        // Start state: the input flag and the country flag are both true. Down checks
        // phoneInputFocused first, so the first Down press goes to the phone button.
        phoneInputFocused = true;
        phoneButtonFocused = false;
        qrButtonFocused = false;
        countryFocused = true;
        qrProgressBar = findViewById(R.id.qr_progress_bar);
        phoneProgressBar = findViewById(R.id.phone_progress_bar);
        errorText = findViewById(R.id.errorText);
        TextView labelView = findViewById(R.id.login_title);
        qrButton = findViewById(R.id.qr_button);
        phoneButton = findViewById(R.id.phone_button);
        countryPicker = findViewById(R.id.ccp);

        qrButton.setFocusableInTouchMode(true);
        qrButton.setFocusable(true);

        phoneButton.setFocusableInTouchMode(true);
        phoneButton.setFocusable(true);

        // Linking the picker to the input lets getFullNumberWithPlus, read by the submit
        // listeners, combine the chosen country code with the typed digits.
        countryPicker.registerCarrierNumberEditText(phoneInput);

        volleyRequester = new VolleyRequester(this);
        databaseStore = new DatabaseStore(this);

        errorText.setVisibility(View.GONE);

        // These listeners install the submit click listeners only when a button gains focus, so a
        // button does nothing when clicked until it has been focused once.
        phoneButton.setOnFocusChangeListener(new PhoneFocusListener(this));
        qrButton.setOnFocusChangeListener(new QrFocusListener(this));
    }

    /**
     * Only ACTION_DOWN of the listed keys is consumed here. The navigation keeps at most one of
     * phoneInputFocused, phoneButtonFocused and qrButtonFocused true.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {

                // Left and Right always return to the phone input if the input or the picker is
                // flagged. The key is consumed even when nothing moves, so the default focus
                // search never runs for these keys.
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (phoneInputFocused || countryFocused) {
                        countryPicker.clearFocus();
                        phoneInput.requestFocus();

                        phoneInputFocused = true;
                        phoneButtonFocused = false;
                        qrButtonFocused = false;
                        countryFocused = false;
                    }
                    return true;

                // Up moves QR button to phone button, and phone button to phone input. From any
                // other state it is consumed with no change.
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (phoneButtonFocused) {
                        phoneButton.clearFocus();
                        phoneInput.requestFocus();

                        phoneInputFocused = true;
                        phoneButtonFocused = false;
                    } else if (qrButtonFocused) {
                        qrButton.clearFocus();
                        phoneButton.requestFocus();

                        phoneInputFocused = false;
                        phoneButtonFocused = true;
                    } else {
                        return true;
                    }

                    // Reached only after one of the two moves above, and clears the flags those
                    // branches did not set.
                    qrButtonFocused = false;
                    countryFocused = false;

                    return true;

                // Down moves phone input to phone button to QR button. From the QR button it
                // focuses the picker only if countryFocused is still set. Otherwise the key is
                // swallowed.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (phoneInputFocused) {
                        phoneInput.clearFocus();
                        phoneButton.requestFocus();

                        phoneInputFocused = false;
                        phoneButtonFocused = true;
                        qrButtonFocused = false;

                    } else if (phoneButtonFocused) {
                        phoneButton.clearFocus();
                        qrButton.requestFocus();

                        phoneInputFocused = false;
                        phoneButtonFocused = false;
                        qrButtonFocused = true;

                    } else {
                        if (countryFocused) {
                            countryPicker.requestFocus();

                            phoneInputFocused = false;
                            phoneButtonFocused = false;
                            qrButtonFocused = false;
                            countryFocused = true;
                        }
                        return true;
                    }

                    // Reached only after a move into a button, so leaving the input or a button
                    // always clears the picker flag.
                    countryFocused = false;

                    return true;

                // The branches are separate ifs, but since at most one of the three flags is true,
                // at most one click happens. A button is re-focused before the click so that its
                // focus listener refreshes focusedView.
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:

                    if (phoneButtonFocused) {
                        phoneButton.requestFocus();
                        if (focusedView != null) {
                            focusedView.performClick();
                        }
                    }
                    if (qrButtonFocused) {
                        qrButton.requestFocus();
                        if (focusedView != null) {
                            focusedView.performClick();
                        }
                    }
                    if (phoneInputFocused) {
                        if (focusedView != null) {
                            focusedView.performClick();
                        }
                    }
                    return true;

                // Back closes the activity directly instead of passing the key to the default
                // handling.
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
            }
        }
        // Key-up events and all other keys keep their default behaviour.
        return super.dispatchKeyEvent(event);
    }

    // Keeps the number input readable while using a password input type.
    public static final class PlainTextTransformation extends PasswordTransformationMethod {

        /**
         * Returning the source unchanged means no character is ever replaced by a mask dot.
         */
        @Override
        public final CharSequence getTransformation(CharSequence source, View view) {
            return source;
        }
    }

}
