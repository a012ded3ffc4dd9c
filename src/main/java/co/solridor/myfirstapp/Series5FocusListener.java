package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Series5FocusListener implements View.OnFocusChangeListener {
    public final Global5SeriesActivity.Series5Row parent;
    public final Global5SeriesActivity.Series5Item item;
    public final int position;

    public Series5FocusListener(Global5SeriesActivity.Series5Row parent, Global5SeriesActivity.Series5Item item, int position) {
        this.parent = parent;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            parent.outer.hasFocusedItem = true;
            parent.outer.focusedPosition = item.getIndex();
            parent.outer.focusedView = v;

            item.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(parent.outer.seriesList, position, v, 1.1f, 1.1f), 30, 1.0f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(item.itemView, false, v, 1.0f, 1.0f), 10, 0.0f);
        }
    }
}
