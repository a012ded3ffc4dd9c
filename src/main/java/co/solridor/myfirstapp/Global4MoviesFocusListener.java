package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Global4MoviesFocusListener implements View.OnFocusChangeListener {
    public final Global4MoviesActivity.Source4Adapter rowHolder;
    public final Global4MoviesActivity.Source4ViewHolder itemHolder;
    public final int index;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        Global4MoviesActivity.Source4ViewHolder itemHolder = this.itemHolder;
        Global4MoviesActivity.Source4Adapter rowHolder = this.rowHolder;
        if (z) {
            Global4MoviesActivity activity = rowHolder.activity;
            activity.source4Focused = true;
            activity.source4Position = itemHolder.getAdapterPosition();
            rowHolder.activity.focusTarget = view;
            itemHolder.cardView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(rowHolder.activity.source4List, this.index, view, 1.1f, 1.1f), 30L, 1.0f);
            return;
        }
        DatabaseHelper.runAnimation(DatabaseHelper.scaleView(itemHolder.cardView, false, view, 1.0f, 1.0f), 10L, 0.0f);
    }

    public Global4MoviesFocusListener(Global4MoviesActivity.Source4Adapter rowHolder, Global4MoviesActivity.Source4ViewHolder itemHolder, int index) {
        this.rowHolder = rowHolder;
        this.itemHolder = itemHolder;
        this.index = index;
    }

}
