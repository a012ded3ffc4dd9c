package co.solridor.myfirstapp;

import android.view.View;

public final class Global1SeriesFocusListener implements View.OnFocusChangeListener {
    public final Global1SeriesActivity.SeriesAdapter adapter;
    public final Global1SeriesActivity.SeriesViewHolder holder;

    public Global1SeriesFocusListener(Global1SeriesActivity.SeriesAdapter adapter, Global1SeriesActivity.SeriesViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The key handler moves through the grid from the focused item and clicks it on enter.
            adapter.activity.isGridFocused = true;
            adapter.activity.scrollPosition = holder.getAdapterPosition();
            adapter.activity.pendingClickView = v;
            holder.rowView.setSelected(true);
        } else {
            holder.rowView.setSelected(false);
        }
    }
}
