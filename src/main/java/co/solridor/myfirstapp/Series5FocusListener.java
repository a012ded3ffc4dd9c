/*
 * Handles focus for Global5SeriesActivity's fifth row. On gaining focus it tells the activity that
 * row 5 has focus, stores the card's index and the focused view, selects the card, then scrolls to
 * it and scales it to 1.1. On losing focus it scales the card back to 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Series5FocusListener implements View.OnFocusChangeListener {
    public final Global5SeriesActivity.FifthRowAdapter parent;
    public final Global5SeriesActivity.FifthRowViewHolder item;
    public final int position;

    public Series5FocusListener(Global5SeriesActivity.FifthRowAdapter parent, Global5SeriesActivity.FifthRowViewHolder item, int position) {
        this.parent = parent;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            parent.activity.focusOnRow5 = true;
            // The stored index is the adapter position at focus time. The scroll uses the position
            // captured when the listener was made, and the two can differ after the list changes.
            parent.activity.position5 = item.getAdapterPosition();
            parent.activity.focusedView = v;

            item.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(parent.activity.recyclerRow5, position, v, 1.1f, 1.1f), 30, 1.0f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(item.itemView, false, v, 1.0f, 1.0f), 10, 0.0f);
        }
    }
}
