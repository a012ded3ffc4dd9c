package co.solridor.myfirstapp;

import android.view.View;

import unnamed.MiscUtils;

public final class Series3FocusListener implements View.OnFocusChangeListener {
    public final Global3SeriesActivity.Series3Row parent;
    public final Global3SeriesActivity.Series3Item item;
    public final int position;

    public Series3FocusListener(Global3SeriesActivity.Series3Row parent, Global3SeriesActivity.Series3Item item, int position) {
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

            item.rootView.setSelected(true);
            MiscUtils.animate(MiscUtils.scaleUp(parent.outer.seriesList, position, v, 1.1f, 1.1f), 30, 1.0f);
        } else {
            MiscUtils.animate(MiscUtils.scaleDown(item.rootView, false, v, 1.0f, 1.0f), 10, 0.0f);
        }
    }
}
