/*
 * Reacts to focus moving onto or off one item of Global4SeriesActivity's fourth source list. On
 * gaining focus it stores on the activity that the list is focused, the item's adapter position
 * and the focused view, marks the item selected and scrolls to it while scaling it to 1.1x. On
 * losing focus it animates the item back to scale 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Global4SeriesFocusListener3 implements View.OnFocusChangeListener {
    public final Global4SeriesActivity.FourthSourceAdapter holder;
    public final Global4SeriesActivity.FourthSourceViewHolder itemHolder;
    /**
     * Scroll target passed to scrollAndScale; the position saved on the activity comes from the
     * holder when focus arrives.
     */
    public final int index;

    // Constructor to pass dependencies
    public Global4SeriesFocusListener3(Global4SeriesActivity.FourthSourceAdapter holder, Global4SeriesActivity.FourthSourceViewHolder itemHolder, int index) {
        this.holder = holder;
        this.itemHolder = itemHolder;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Global4SeriesActivity.FourthSourceViewHolder holder = this.itemHolder;

        if (hasFocus) {

            this.holder.activity.fourthSourceFocused = true;

            this.holder.activity.fourthSourcePosition = holder.getAdapterPosition();
            this.holder.activity.focusedView = v;

            holder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(
                    this.holder.activity.fourthSourceList, index, v,
                    1.1f, 1.1f), 30, 1.0f);
        } else {

            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(
                    holder.itemView, false, v,
                    1.0f, 1.0f), 10, 0);
        }
    }
}
