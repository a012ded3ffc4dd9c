/*
 * Focus handler for one card in a row: gaining focus sets the activity's tamilFocused flag, stores
 * the view as clickTarget, selects the card and runs a scroll-and-enlarge animation on hindi_row.
 * Losing focus runs an animation back to normal size.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class CardFocusScaleListener implements View.OnFocusChangeListener {
    public final RFSActivity.HindiCardHolder itemHolder;
    public final RFSActivity.HindiRowAdapter activityHolder;
    public final int position;

    public CardFocusScaleListener(RFSActivity.HindiRowAdapter holder, RFSActivity.HindiCardHolder listener, int position) {
        this.activityHolder = holder;
        this.itemHolder = listener;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activityHolder.activity.tamilFocused = true;
            activityHolder.activity.clickTarget = view;
            itemHolder.cardView.setSelected(true);
            // A scale of 1.1 draws the card 10% larger, so a 200 px wide card appears 220 px wide
            // while it has focus.
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(activityHolder.activity.hindi_row, position, view, 1.1f, 1.1f), 30, 1.0f);
            return;
        }
        DatabaseHelper.runAnimation(DatabaseHelper.scaleView(itemHolder.cardView, false, view, 1.0f, 1.0f), 10, 0.0f);
    }
}
