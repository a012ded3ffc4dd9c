package unnamed;

import android.content.DialogInterface;

/** The negative button of DialogHelper's dialog: tells the callback. */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final DialogHelper.DialogCallback callback;

    public NegativeClickListener(DialogHelper.DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onNegative();
    }
}
