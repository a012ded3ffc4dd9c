package co.solridor.myfirstapp.player;

import android.content.DialogInterface;

/**
 * A listener for the item selected by the user.
 *
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {

    public final FocusPopupListener listener;
    public final String[] items;

    public ChoiceClickListener(FocusPopupListener listener, String[] items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.listener.activity.selectedChoice = this.items[which];
        this.listener.activity.selectChoice(which - 1);
        this.listener.activity.dialogOpen = false;
        this.listener.activity.choiceButton.clearFocus();
        dialog.dismiss();
    }
}
