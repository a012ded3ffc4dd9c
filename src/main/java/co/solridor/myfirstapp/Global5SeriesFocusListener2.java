/*
 * Tracks focus on items of Global5SeriesActivity's fourth row. On gain it marks row 4 as focused
 * in the activity and stores the holder's adapter position and the focused view. It then selects
 * the item and scrolls recyclerRow4 while scaling the item up to 1.1. On loss it scales the item
 * back to 1.0 and changes no activity state.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Focus listener for FourthRowViewHolder items in Global5SeriesActivity.
 */
public final class Global5SeriesFocusListener2
        implements View.OnFocusChangeListener {

    public final Global5SeriesActivity.FourthRowAdapter parent;
    public final Global5SeriesActivity.FourthRowViewHolder holder;
    /**
     * Position captured at bind time and used for the scroll; position4 is taken from
     * getAdapterPosition at focus time instead.
     */
    public final int position;

    @Override
    public void onFocusChange(View view, boolean gained) {
        if (gained) {
            parent.activity.focusOnRow4 = true;
            parent.activity.position4 = holder.getAdapterPosition();
            parent.activity.focusedView = view;
            holder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(
                    parent.activity.recyclerRow4,
                    position, view, 1.1f, 1.1f
            ), 30L, 1.0f);
        } else {
            // Only the scale is undone here; focusOnRow4, position4 and the selected state stay as
            // set on gain.
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(
                    holder.itemView, false, view, 1.0f, 1.0f
            ), 10L, 0.0f);
        }
    }

    public Global5SeriesFocusListener2(
            Global5SeriesActivity.FourthRowAdapter parent,
            Global5SeriesActivity.FourthRowViewHolder holder,
            int position) {
        this.parent = parent;
        this.holder = holder;
        this.position = position;
    }
}
