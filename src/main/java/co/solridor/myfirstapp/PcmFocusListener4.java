/*
 * Handles focus for PCMActivity's Tamil row cards. On gaining focus it tells the activity that the
 * Tamil row has focus, records the view to click, selects the card, then scrolls the row to it and
 * scales it to 1.1. On losing focus it scales the card back to 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class PcmFocusListener4 implements View.OnFocusChangeListener {
    public final PCMActivity.TamilAdapter parent;
    public final PCMActivity.TamilViewHolder item;
    public final int position;

    public PcmFocusListener4(PCMActivity.TamilAdapter parent, PCMActivity.TamilViewHolder item, int position) {
        this.parent = parent;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            parent.activity.tamilFocused = true;
            parent.activity.clickTargetView = v;

            item.rootView.setSelected(true);
            // The scroll target is the position captured when the listener was built.
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(parent.activity.tamilRow, position, v, 1.1f, 1.1f), 30, 1.0f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(item.rootView, false, v, 1.0f, 1.0f), 10, 0.0f);
        }
    }
}
