/*
 * On click, reports CLICK to the popup controller's listener if one is set, dismisses the popup
 * for the held activity, then clears the controller's content and listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final PopupController controller;
    public final Activity activity;

    public ActivityClickListener(PopupController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PopupController popupController = this.controller;
        PopupEventListener listener = popupController.eventListener;
        if (listener != null) {
            ((PopupEventLogger) listener).onEvent(PopupEventListener.Event.CLICK);
        }
        popupController.dismiss(this.activity);
        // These are cleared after the dismiss, so a repeated click finds no listener and logs no
        // second CLICK.
        popupController.content = null;
        popupController.eventListener = null;
    }
}
