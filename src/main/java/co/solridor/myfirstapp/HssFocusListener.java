package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Focus listener for a series card: remembers the focused card and
 * scales it up on focus gain, back down on focus loss.
 */
public final class HssFocusListener implements View.OnFocusChangeListener {
    public final HSSActivity.SeriesAdapter outer;
    public final HSSActivity.SeriesViewHolder holder;
    public final int index;

    public HssFocusListener(HSSActivity.SeriesAdapter outer, HSSActivity.SeriesViewHolder holder, int index) {
        this.outer = outer;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            outer.activity.seriesFocused = true;
            outer.activity.centerView = v;
            holder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scrollAndScale(outer.activity.seriesView, index, v, 1.1f, 1.1f),
                    30, 1.0f);
        } else {
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scaleView(holder.itemView, false, v, 1.0f, 1.0f),
                    10, 0.0f);
        }
    }
}
