/*
 * Gives second-row series items a focus effect on SNSActivity. On gain it marks the row focused,
 * records the view as focusTarget, selects the item and runs a scroll-and-scale to 1.1 for this
 * position. On loss it scales the view back to 1.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class SNSFocusListener implements View.OnFocusChangeListener {
    public final SNSActivity.SecondSeriesAdapter holder;
    public final SNSActivity.SecondSeriesViewHolder item;
    public final int position;

    public SNSFocusListener(SNSActivity.SecondSeriesAdapter holder, SNSActivity.SecondSeriesViewHolder item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        final SNSActivity.SecondSeriesViewHolder item = this.item;
        if (hasFocus) {
            SNSActivity activity = holder.outer;
            activity.secondFocused = true;
            activity.focusTarget = v;
            item.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(holder.outer.secondRecycler, position, v, 1.1f, 1.1f), 30L, 1f);
        } else {
            // Losing focus only reverses the scale; the selected state and secondFocused are left
            // as they were.
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(item.itemView, false, v, 1f, 1f), 10L, 0f);
        }
    }
}
