/*
 * Applies the entry picked in the choice dialog. It records the entry's key, passes which minus
 * one to setVideoQuality so that entry 0 gives -1, then drops control focus and closes the dialog.
 */
package co.solridor.myfirstapp;

import android.content.DialogInterface;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final ChoiceFocusListener focusListener;
    public final String[] choices;
    
    public ChoiceClickListener(final ChoiceFocusListener focusListener, final String[] choices) {
        this.focusListener = focusListener;
        this.choices = choices;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // cacheKey is the value CheckableChoiceAdapter compares against to mark the checked row
        // the next time the list is built.
        this.focusListener.details.cacheKey = this.choices[which];
        this.focusListener.details.setVideoQuality(which - 1);
        this.focusListener.details.controlsFocused = false;
        this.focusListener.details.controllerLogo.clearFocus();
        dialogInterface.dismiss();
    }
}
