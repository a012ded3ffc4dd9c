package co.solridor.myfirstapp.player;

import android.content.DialogInterface;

public final class SourceOptionClickListener implements android.content.DialogInterface.OnClickListener {
    public final SourceOptionFocusListener listener;
    public final String[] items;

    public SourceOptionClickListener(SourceOptionFocusListener listener, String[] items) { this.listener = listener; this.items = items; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.selectedSource = items[which];
        listener.activity.selectSource(which - 1);
        listener.activity.isDialogShown = false;
        listener.activity.sourceButton.clearFocus(); // remove focus from TextView
        dialog.dismiss();
    }
}
