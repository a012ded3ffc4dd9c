package unnamed;

import android.content.DialogInterface;

import co.solridor.myfirstapp.CricfySportsActivity;

/** Forgets the match dialog once it is closed, so the countdown stops updating it. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final CricfySportsActivity activity;

    public DialogDismissListener(CricfySportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A dialog replaced by a newer one is dismissed after the newer one is set: keep that one.
        if (activity.detailDialog == dialog) {
            activity.detailDialog = null;
            activity.selectedMatch = null;
            activity.statusText = null;
        }
    }
}
