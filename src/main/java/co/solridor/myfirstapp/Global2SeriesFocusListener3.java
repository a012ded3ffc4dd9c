/*
 * Drives focus feedback for one item in the second list of the series screen. On gaining focus it
 * records three things on the activity: that the second list is focused, the item's current
 * adapter position, and the focused view. It then selects the item and runs a scroll-and-enlarge
 * animation to 1.1 scale. On losing focus it only animates the view back to 1.0 scale.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Global2SeriesFocusListener3 implements View.OnFocusChangeListener {
    public final Global2SeriesActivity.SecondSourceAdapter outerAdapter;
    public final Global2SeriesActivity.SecondSourceViewHolder itemHolder;
    /**
     * This position is fixed when the listener is built and is used to scroll the list. The
     * activity's index instead comes from the holder's live adapter position, so the two can
     * differ after items move.
     */
    public final int position;


    public Global2SeriesFocusListener3(Global2SeriesActivity.SecondSourceAdapter outerAdapter, Global2SeriesActivity.SecondSourceViewHolder itemHolder, int position) {
        this.outerAdapter = outerAdapter;
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Global2SeriesActivity.SecondSourceViewHolder itemHolder = this.itemHolder;
        if (hasFocus) {
            Global2SeriesActivity.SecondSourceAdapter outerAdapter = this.outerAdapter;
            Global2SeriesActivity activity = outerAdapter.activity;
            activity.secondListFocused = true;
            activity.secondFocusIndex = itemHolder.getAdapterPosition();
            activity.backClickView = view;
            itemHolder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(
                    activity.secondRecyclerView, position, view,
                    1.1F, 1.1F), 30L, 1.0F);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(
                    itemHolder.itemView, false, view,
                    1.0F, 1.0F), 10L, 0.0F);
        }
    }
}
