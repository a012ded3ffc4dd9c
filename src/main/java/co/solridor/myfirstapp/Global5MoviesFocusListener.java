/*
 * Tracks focus for one slider item on the movies screen. Gaining focus sets the activity's
 * slider-focus flag and focused view and selects the item. Losing focus only deselects the item.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class Global5MoviesFocusListener implements View.OnFocusChangeListener {
    public final Global5MoviesActivity.SliderAdapter outerAdapter;
    public final Global5MoviesActivity.SliderHolder itemHolder;

    public Global5MoviesFocusListener(Global5MoviesActivity.SliderAdapter outerAdapter, Global5MoviesActivity.SliderHolder itemHolder) {

        this.outerAdapter = outerAdapter;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Global5MoviesActivity.SliderHolder itemHolder = this.itemHolder;
        if (hasFocus) {
            Global5MoviesActivity.SliderAdapter outerAdapter = this.outerAdapter;
            Global5MoviesActivity activity = outerAdapter.activity;
            activity.sliderHasFocus = true;
            // The field keeps the last view that gained focus and is not cleared when focus
            // leaves, so it may point at a view that no longer has focus.
            activity.focusedView = view;
            itemHolder.itemView.setSelected(true);
        } else {
            itemHolder.itemView.setSelected(false);
        }
    }
}
