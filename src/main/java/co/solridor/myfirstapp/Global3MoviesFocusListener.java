/*
 * Focus listener for a slider item. Gaining focus marks the activity's slider as focused, records
 * the focused view there and selects the item's slide view. Losing focus only deselects the slide
 * view, and leaves the activity's flag and recorded view as they were.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class Global3MoviesFocusListener implements View.OnFocusChangeListener {

	public final Global3MoviesActivity.SliderViewHolder holder;

	public final Global3MoviesActivity.SliderAdapter parent;

	public Global3MoviesFocusListener(Global3MoviesActivity.SliderAdapter parent,
			Global3MoviesActivity.SliderViewHolder holder) {
		this.parent = parent;
		this.holder = holder;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		Global3MoviesActivity.SliderViewHolder sliderHolder = holder;
		Global3MoviesActivity.SliderAdapter sliderParent = parent;

		if (hasFocus) {
			sliderParent.activity.sliderFocused = true;
			sliderParent.activity.focusedView = v;
			sliderHolder.slideView.setSelected(true);
		} else {
			sliderHolder.slideView.setSelected(false);
		}
	}
}
