/*
 * Handles focus for Global3SeriesActivity's third source row. On gaining focus it tells the
 * activity that the row has focus, stores the card's index and the focused view, selects the card,
 * then scrolls to it and scales it to 1.1. On losing focus it scales the card back to 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Series3FocusListener implements View.OnFocusChangeListener {
    public final Global3SeriesActivity.ThirdSourceAdapter parent;
    public final Global3SeriesActivity.ThirdSourceViewHolder item;
    public final int position;

    public Series3FocusListener(Global3SeriesActivity.ThirdSourceAdapter parent, Global3SeriesActivity.ThirdSourceViewHolder item, int position) {
        this.parent = parent;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            parent.outer.thirdListFocused = true;
            // The stored index comes from getAdapterPosition at focus time. The scroll below uses
            // the position fixed when the listener was built, so the two can differ after the list
            // changes.
            parent.outer.thirdSourceIndex = item.getAdapterPosition();
            parent.outer.focusedButton = v;

            item.rootView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(parent.outer.thirdSourceList, position, v, 1.1f, 1.1f), 30, 1.0f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(item.rootView, false, v, 1.0f, 1.0f), 10, 0.0f);
        }
    }
}
