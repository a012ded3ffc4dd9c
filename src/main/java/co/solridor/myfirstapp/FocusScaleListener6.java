/*
 * Focus listener for a series card. On focus it marks the series row as focused, stores the view
 * as the activity's focus target, selects the item and runs a scroll-and-scale animation to 1.1x.
 * On blur it runs a scale back to 1.0x on the item view.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class FocusScaleListener6 implements View.OnFocusChangeListener {
    public final SNSActivity.SeriesAdapter owner;
    public final SNSActivity.SeriesViewHolder holder;
    public final int index;

    public FocusScaleListener6(SNSActivity.SeriesAdapter owner, SNSActivity.SeriesViewHolder holder, int index) {
        this.owner = owner;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The seriesFocused flag and focusTarget are written on the shared activity, so other
            // handlers on that activity see which card last took focus.
            owner.activity.seriesFocused = true;
            owner.activity.focusTarget = v;
            holder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(
                DatabaseHelper.scrollAndScale(owner.activity.seriesRecycler, index, v, 1.1f, 1.1f), 
                30L, 1.0f
            );
        } else {
            DatabaseHelper.runAnimation(
                DatabaseHelper.scaleView(holder.itemView, false, v, 1.0f, 1.0f),
                10L, 0.0f
            );
        }
    }
}
