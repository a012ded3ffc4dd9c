package unnamed;

import android.content.DialogInterface;

/** A button of DialogHelper's dialog of the given kind; the one kind the code gives, 1, is the positive button. */
public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final DialogHelper.DialogCallback callback;
    public final int kind;

    public CallbackClickListener(DialogHelper.DialogCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onPositive();
    }
}
