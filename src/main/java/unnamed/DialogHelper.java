/*
 * Shows an alert dialog whose title and message come from string resources, formatted with the
 * source name and the reason, and routes the positive and negative buttons to a callback.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper {

    public interface DialogCallback {
        void onPositive();

        void onNegative();
    }

    public static void showUnavailableDialog(Activity activity, String sourceName, String reason, DialogCallback callback) {
        String title = activity.getString(2131951953);
        // Throws if getString returned null, before the format call can receive it.
        Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.str…sion_not_available_title)");
        String formattedTitle = String.format(title, Arrays.copyOf(new Object[]{sourceName}, 1));

        String message = activity.getString(2131951951);
        Intrinsics.checkNotNullExpressionValue(message, "activity.getString(R.str…on_not_available_message)");
        String formattedMessage = String.format(message, Arrays.copyOf(new Object[]{reason}, 1));

        // The positive label is another string resource, and the negative label is the platform's
        // standard No. show() builds and displays the dialog in one step.
        new AlertDialog.Builder(activity)
                .setTitle(formattedTitle)
                .setMessage(formattedMessage)
                .setPositiveButton(2131951952, new CallbackClickListener(callback, 1))
                .setNegativeButton(android.R.string.no, new NegativeClickListener(callback))
                .show();
    }
}
