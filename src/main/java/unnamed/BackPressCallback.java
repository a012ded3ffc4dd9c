/*
 * Handles back presses by finishing the held activity.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import co.solridor.myfirstapp.ASActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final ASActivity activity;

    public BackPressCallback(ASActivity asActivity) {
        // true registers the callback as enabled, so it intercepts back presses immediately.
        super(true);
        activity = asActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        int initialPosition = ASActivity.DEFAULT_INDEX;
        activity.finish();
    }
}
