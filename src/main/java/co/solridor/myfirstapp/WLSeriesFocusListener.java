/*
 * Mirrors focus onto a page row's selected state in WLSeriesDetails. On gain it also sets isLoaded
 * and records the view as clickTarget; losing focus only clears the selection.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class WLSeriesFocusListener implements View.OnFocusChangeListener {
    public final WLSeriesDetails.PageAdapter holder;
    public final WLSeriesDetails.PageHolder item;

    public WLSeriesFocusListener(WLSeriesDetails.PageAdapter holder, WLSeriesDetails.PageHolder item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        final WLSeriesDetails.PageHolder item = this.item;
        if (hasFocus) {
            holder.outer.isLoaded = true;
            holder.outer.clickTarget = v;
            item.rowView.setSelected(true);
        } else {
            item.rowView.setSelected(false);
        }
    }
}
