/*
 * Reacts to focus changes on a series row. When the row gains focus, it marks the owning activity
 * as having a focused series row, records the focused view, selects the row and runs a
 * scroll-and-enlarge animation for this adapter position. When the row loses focus, it only runs
 * the animation that returns the row to normal scale.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class ASFocusListener implements View.OnFocusChangeListener {
    public final ASActivity.SeriesAdapter outerHolder;
    public final ASActivity.SeriesHolder viewHolder;
    public final int position;

    public ASFocusListener(ASActivity.SeriesAdapter adapter, ASActivity.SeriesHolder holder, int n) {
        this.outerHolder = adapter;
        this.viewHolder = holder;
        this.position = n;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        ASActivity.SeriesHolder viewHolder = this.viewHolder;
        if (bl) {
            ASActivity activity = this.outerHolder.outer;
            activity.seriesRowFocused = true;
            activity.actionView = view;
            viewHolder.view.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(this.outerHolder.outer.seriesRecycler, this.position, view, 1.1f, 1.1f), 30L, 1.0f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(viewHolder.view, false, view, 1.0f, 1.0f), 10L, 0.0f);
        }
    }
}
