/*
 * Mirrors remote or keyboard focus on a slider row into the owning activity and the row's selected
 * state: gaining focus sets sliderFocused, stores the view as backClickView and selects the row,
 * while losing focus only clears the selection.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class Global2SeriesFocusListener implements View.OnFocusChangeListener {
    public final Global2SeriesActivity.SliderAdapter parent;
    public final Global2SeriesActivity.SliderViewHolder holder;

    public Global2SeriesFocusListener(
            Global2SeriesActivity.SliderAdapter parent,
            Global2SeriesActivity.SliderViewHolder holder
    ) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            parent.activity.sliderFocused = true;
            parent.activity.backClickView = view;
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
    }
}
