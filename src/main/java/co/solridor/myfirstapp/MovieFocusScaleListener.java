/*
 * Focus handler for one first-row item: gaining focus sets firstRowHasFocus, records the item's
 * adapter position and view, selects the item, and scrolls firstRowList while enlarging the view
 * by 10%. Losing focus scales the view back to its normal size.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class MovieFocusScaleListener implements View.OnFocusChangeListener {
    public final Global5MoviesActivity.FirstRowHolder itemHolder;
    public final Global5MoviesActivity.FirstRowAdapter activityHolder;
    public final int position;

    public MovieFocusScaleListener(Global5MoviesActivity.FirstRowAdapter holder, Global5MoviesActivity.FirstRowHolder listener, int position) {
        this.activityHolder = holder;
        this.itemHolder = listener;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activityHolder.activity.firstRowHasFocus = true;
            // getAdapterPosition gives the current adapter index, which can differ from the
            // captured position once items move. It is RecyclerView.NO_POSITION (-1) while adapter
            // changes are still pending layout.
            activityHolder.activity.firstRowPosition = itemHolder.getAdapterPosition();
            activityHolder.activity.focusedView = view;
            itemHolder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(activityHolder.activity.firstRowList, position, view, 1.1f, 1.1f), 30, 1.0f);
            return;
        }
        DatabaseHelper.runAnimation(DatabaseHelper.scaleView(itemHolder.itemView, false, view, 1.0f, 1.0f), 10, 0.0f);
    }
}
