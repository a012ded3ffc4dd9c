/*
 * Reacts to focus moving onto or off one item of Global2SeriesActivity's first source list. On
 * gaining focus it records on the activity that this list is focused, the item's adapter position
 * and the view to return to, marks the item selected and scrolls to it while enlarging it to 1.1x.
 * On losing focus it animates the item back to normal size.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Global2SeriesFocusListener2 implements View.OnFocusChangeListener {
    public final Global2SeriesActivity.FirstSourceAdapter holder;
    public final Global2SeriesActivity.FirstSourceViewHolder itemHolder;
    /**
     * Position given at construction and used as the scroll target; the focus index stored on the
     * activity is read from getAdapterPosition at focus time instead.
     */
    public final int index;

    // Constructor to pass dependencies
    public Global2SeriesFocusListener2(Global2SeriesActivity.FirstSourceAdapter holder, Global2SeriesActivity.FirstSourceViewHolder itemHolder, int index) {
        this.holder = holder;
        this.itemHolder = itemHolder;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Global2SeriesActivity.FirstSourceViewHolder holder = this.itemHolder;

        if (hasFocus) {

            this.holder.activity.firstListFocused = true;

            this.holder.activity.firstFocusIndex = holder.getAdapterPosition();
            this.holder.activity.backClickView = v;

            holder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(
                    this.holder.activity.firstRecyclerView, index, v,
                    1.1f, 1.1f), 30, 1.0f);
        } else {

            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(
                    holder.itemView, false, v,
                    1.0f, 1.0f), 10, 0);
        }
    }
}
