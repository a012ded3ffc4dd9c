/*
 * Sets the activity's slider-focus flag and focused view when a slider item gains focus, and
 * toggles the item view's selected state to match focus.
 */
package co.solridor.myfirstapp;

import android.view.View;

/**
 * Marks the slider item as selected while it has focus.
 */
public final class Global5SeriesFocusListener implements View.OnFocusChangeListener {

    public final Global5SeriesActivity.SliderAdapter outer;
    public final Global5SeriesActivity.SliderViewHolder holder;

    public Global5SeriesFocusListener(
            Global5SeriesActivity.SliderAdapter outer,
            Global5SeriesActivity.SliderViewHolder holder
    ) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Focus loss clears only the item's selection. This flag and focusedView keep their
            // values until some other code changes them.
            outer.activity.focusOnSlider = true;
            outer.activity.focusedView = v;
            holder.view.setSelected(true);
        } else {
            holder.view.setSelected(false);
        }
    }
}
