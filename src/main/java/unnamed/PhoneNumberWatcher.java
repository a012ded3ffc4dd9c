/*
 * Reformats an editable field as a phone number after each change, feeding its digits through the
 * held NumberFormatter with a "+" and countryCode prefix, then stripping that prefix from the
 * result. The TextWatcher callbacks share state: beforeTextChanged and onTextChanged set
 * userEdited when the user deletes or types a separator, which turns formatting off until the
 * field is emptied. afterTextChanged writes the formatted text back while selfUpdating is set, so
 * the callbacks its own replace triggers do nothing.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

// formats a phone number while it is typed, using the formatter for the configured country code
public final class PhoneNumberWatcher implements TextWatcher {
    /**
     * True only while afterTextChanged replaces the text, so the callbacks caused by that replace
     * return at once instead of formatting again.
     */
    public boolean selfUpdating;
    public Editable lastEditable;
    /**
     * Set when the user deletes or types a separator; while true no formatting runs, and
     * afterTextChanged clears it once the text is empty.
     */
    public boolean userEdited;

    /**
     * Returns the formatted number without the country prefix, or an empty string when the
     * formatter gives nothing beyond the prefix.
     */
    public final String formatNumber(CharSequence changedEditable) {
        formatter.reset();
        String dialString = "";
        String prefix = "+" + countryCode;
        boolean prefixed = forcePrefix;
        CharSequence source = changedEditable;
        // The prefix is added when forcePrefix is set or the input does not begin with 0; input
        // starting with 0 is formatted as typed.
        if (prefixed || changedEditable.length() > 0 && changedEditable.charAt(0) != '0') {
            source = prefix + changedEditable;
        }

        // run through the phone number
        int length = source.length();
        char c = 0;
        // Each non-separator is fed one step late, with the last one fed after the loop, so
        // dialString ends as the formatter's output for the whole number.
        for (int i = 0; i < length; i++) {
            char currentChar = source.charAt(i);
            if (PhoneNumberUtils.isNonSeparator(currentChar)) {
                if (c != 0) {
                    dialString = formatter.formatChar(c);
                }
                c = currentChar;
            }
        }
        if (c != 0) {
            dialString = formatter.formatChar(c);
        }
        dialString = dialString.trim();

        // strip the country code prefix again, unless the number was typed with a leading 0
        if (prefixed || (source.length() == 0) || (source.charAt(0) != '0')) {
            if (dialString.length() <= prefix.length()) {
                dialString = "";
            } else if (dialString.charAt(prefix.length()) == ' ') {
                // also drop the space that follows the prefix
                dialString = dialString.substring(prefix.length() + 1);
            } else {
                dialString = dialString.substring(prefix.length());
            }
        }

        if (!TextUtils.isEmpty(dialString)) {
            return dialString;
        }
        return "";
    }

    @Override
    public final synchronized void afterTextChanged(Editable s) {
        // Once the user has edited separators, formatting stays off until the field is cleared to
        // length 0.
        if (userEdited) {
            userEdited = (s.length() != 0);
            return;
        }

        if (selfUpdating) {
            return;
        }

        int cursorPosition = Selection.getSelectionEnd(s);
        // Whether the cursor is at the end is judged on the unformatted text, before its length
        // changes.
        boolean isAtEndOfString = (cursorPosition == s.length());

        String formatted = formatNumber(s);

        // keep the cursor after the same number of digits as before formatting
        if (!formatted.equals(s.toString())) {
            if (isAtEndOfString) {
                cursorPosition = formatted.length();
            } else {
                // Example: in 5551234 with the cursor at 3, three digits lie before it; in
                // 555-1234 the walk below uses them up at index 3, so the cursor stays right after
                // 555.
                int numberCharactersBeforeCursor = 0;
                for (int i = 0; (i < s.length()) && (i < cursorPosition); i++) {
                    char c = s.charAt(i);
                    if (PhoneNumberUtils.isNonSeparator(c)) numberCharactersBeforeCursor++;
                }

                int index = 0;
                boolean found = false;

                for (index = 0; index < formatted.length(); index++) {
                    if (numberCharactersBeforeCursor == 0) {
                        found = true;
                        break;
                    }

                    char c = formatted.charAt(index);
                    if (PhoneNumberUtils.isNonSeparator(c)) numberCharactersBeforeCursor--;
                }

                // If the digit count is not used up before the loop ends, the cursor goes to 0.
                cursorPosition = found ? index : 0;
            }
        }

        // this skips any whitespace/punctuation (i.e. jump these characters when moving backwards)
        if (!isAtEndOfString) {
            // Moves back over separators before the cursor, but this loop never takes the cursor
            // below 1.
            while (cursorPosition - 1 > 0) {
                if (PhoneNumberUtils.isNonSeparator(formatted.charAt(cursorPosition - 1))) {
                    break;
                }

                --cursorPosition;
            }
        }

        try {
            // replace fires the watcher callbacks again; selfUpdating makes them return without
            // work.
            selfUpdating = true;
            s.replace(0, s.length(), formatted, 0, formatted.length());
            selfUpdating = false;

            lastEditable = s;

            Selection.setSelection(s, cursorPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (selfUpdating) {
            return;
        }

        if (userEdited) {
            return;
        }

        // Only deletions or overwrites of existing characters are checked.
        if (count <= 0) {
            return;
        }

        // Deleting or overwriting any separator character turns formatting off, unless suppressed
        // is set.
        for (int i = start; i < start + count; i++) {
            char currentChar = s.charAt(i);
            if (!PhoneNumberUtils.isNonSeparator(currentChar)) {
                if (!suppressed) {
                    userEdited = true;
                    formatter.reset();
                }
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (selfUpdating) {
            return;
        }

        if (userEdited) {
            return;
        }

        if (count <= 0) {
            return;
        }

        // detect user editing
        for (int i = start; i < start + count; i++) {
            // Unlike beforeTextChanged, a typed separator sets userEdited even when suppressed is
            // set.
            char currentChar = s.charAt(i);
            if (!PhoneNumberUtils.isNonSeparator(currentChar)) {
                userEdited = true;
                formatter.reset();
                break;
            }
        }
    }

    /**
     * Reset at the start of each formatNumber call and whenever userEdited is set.
     */
    public NumberFormatter formatter;
    public int countryCode;
    /**
     * When true, the prefix is added even to input beginning with 0, and is then stripped from the
     * result.
     */
    public boolean forcePrefix;
    /**
     * Read only by beforeTextChanged, where it stops deleted separators from setting userEdited.
     */
    public boolean suppressed;
}
