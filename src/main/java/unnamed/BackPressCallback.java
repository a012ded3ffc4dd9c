package unnamed;

import co.solridor.myfirstapp.ASActivity;

/**
 * Enabled from construction. A back press finishes the activity.
 */
public final class BackPressCallback extends BackCallback {
    public final ASActivity activity;

    public BackPressCallback(ASActivity asActivity) {
        super(true);
        activity = asActivity;
    }

    @Override
    public final void handleBackPress() {
        int initialPosition = ASActivity.INITIAL_POSITION;
        activity.finish();
    }
}
