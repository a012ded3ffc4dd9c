/*
 * Reacts to focus moving onto or off an item in Global3SeriesActivity's second source list. On
 * gain it records in the activity that this list has focus, the item's adapter position and the
 * focused view. It also marks the row selected, then scrolls to and enlarges the item to 1.1. On
 * loss it only scales the item back to 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Focus listener for items in Global3SeriesActivity.SecondSourceAdapter.
 */
public final class Global3SeriesFocusListener
        implements View.OnFocusChangeListener {

    public final Global3SeriesActivity.SecondSourceAdapter parent;
    public final Global3SeriesActivity.SecondSourceViewHolder holder;
    /**
     * Bind-time position, used as the scroll target; the activity's index comes from
     * getAdapterPosition instead, which can differ once the list changes.
     */
    public final int position;

    public Global3SeriesFocusListener(
            Global3SeriesActivity.SecondSourceAdapter parent,
            Global3SeriesActivity.SecondSourceViewHolder holder,
            int position) {
        this.parent = parent;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean gained) {
        if (gained) {
            parent.activity.secondListFocused = true;
            parent.activity.secondSourceIndex = holder.getAdapterPosition();
            parent.activity.focusedButton = view;
            holder.rootView.setSelected(true);

            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(
                    parent.activity.secondSourceList, position, view, 1.1f, 1.1f
            ), 30L, 1.0f);

        } else {
            // Loss resets only the scale; the activity's flags, index and the row's selected state
            // are left as they were set on gain.
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(
                    holder.rootView, false, view, 1.0f, 1.0f
            ), 10L, 0.0f);
        }
    }
}
