/*
 * Keeps a series-screen slider item selected while it holds focus. On gaining focus, it sets the
 * activity's sliderFocused flag and stores the view in focusedView. Losing focus only clears the
 * selection, never the flag.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class Global4SeriesFocusListener implements View.OnFocusChangeListener {
    public final Global4SeriesActivity.SliderAdapter holder;
    public final Global4SeriesActivity.SliderViewHolder viewHolder;

    public Global4SeriesFocusListener(final Global4SeriesActivity.SliderAdapter holder, final Global4SeriesActivity.SliderViewHolder viewHolder) {
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            holder.activity.sliderFocused = true;
            holder.activity.focusedView = v;
            this.viewHolder.itemView.setSelected(true);
        } else {
            this.viewHolder.itemView.setSelected(false);
        }
    }
}
