/*
 * Reports focus on an HHSeriesDetails series row. Gaining focus sets the activity's dataLoaded
 * flag, stores the view as searchTrigger and selects the row; losing focus only clears the
 * selection.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class SelectFocusListener implements View.OnFocusChangeListener {
    public SelectFocusListener(HHSeriesDetails.SeriesAdapter adapter, HHSeriesDetails.SeriesViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;

    }

    public final HHSeriesDetails.SeriesAdapter adapter;
    public final HHSeriesDetails.SeriesViewHolder holder;


    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            HHSeriesDetails details = adapter.activity;

            details.dataLoaded = true;
            details.searchTrigger = v;
            this.holder.itemView.setSelected(true);

        } else {
            this.holder.itemView.setSelected(false);
        }
    }
}
