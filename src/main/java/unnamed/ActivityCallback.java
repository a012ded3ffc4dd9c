package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Enabled from construction. A back press finishes the activity.
 */
public final class ActivityCallback extends OnBackPressedCallback {
    public final Activity activity;

    public ActivityCallback(Activity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.finish();
    }
}
