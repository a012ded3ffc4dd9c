/*
 * Handles focus for cards in the HSM middle row. Gaining focus marks the row as focused, scrolls
 * rl2 to this card and enlarges it; losing focus scales the card back to normal size.
 */
package co.solridor.myfirstapp;

import androidx.core.view.ViewPropertyAnimatorCompat;
import android.view.View;

import unnamed.DatabaseHelper;

public final class HsmFocusListener2 implements View.OnFocusChangeListener {

    public final HSMActivity.MiddleRowAdapter focusHolder;
    public final HSMActivity.MiddleRowHolder itemHolder;
    public final int position;

    public HsmFocusListener2(HSMActivity.MiddleRowAdapter focusHolder, HSMActivity.MiddleRowHolder itemHolder, int position) {
        this.focusHolder = focusHolder;
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Writes to the shared activity that the middle row holds focus and which view has it,
            // replacing any entry left by an earlier card.
            focusHolder.activity.middleRowFocused = true;
            focusHolder.activity.pendingFocusedView = v;
            itemHolder.rootView.setSelected(true);
            // A scale of 1.1 enlarges the card by 10 percent; the blur branch returns it to 1.
            ViewPropertyAnimatorCompat aSet = DatabaseHelper.scrollAndScale(focusHolder.activity.rl2, position, v, 1.1f, 1.1f);
            DatabaseHelper.runAnimation(aSet, 30, 1.0f);
        } else {
            ViewPropertyAnimatorCompat aSet = DatabaseHelper.scaleView(itemHolder.rootView, false, v, 1f, 1f);
            DatabaseHelper.runAnimation(aSet, 10, 0.0f);
        }
    }
}
