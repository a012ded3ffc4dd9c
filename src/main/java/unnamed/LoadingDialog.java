package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * The spinner that the detail screens show while a stream link is fetched: set up, shown on a
 * play click, and dismissed when the link fails or the screen comes back from the player.
 */
public final class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Shows a plain spinner as the dialog's content. */
    public void applyLayout() {
        setContentView(new ProgressBar(getContext()));
    }

    /** Lets the screen show around the spinner. */
    public void applyStyle() {
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Keeps the dialog up until the fetch answers. */
    public void applyWindow() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void dismissLoading() {
        if (isShowing()) {
            dismiss();
        }
    }
}
