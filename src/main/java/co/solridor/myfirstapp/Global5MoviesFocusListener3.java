/*
 * Focus listener for a fourth-row item. On focus it records in the activity that the row has
 * focus, along with the item's current adapter position and the focused view. It then selects the
 * item and runs a scroll-and-scale to 1.1 on the row list. On losing focus it scales the item back
 * to 1.0 without clearing the activity's fields.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Global5MoviesFocusListener3 implements View.OnFocusChangeListener {

	/**
	 * This position is fixed when the listener is built and is the one the scroll targets. The
	 * position stored in the activity is read fresh from the holder, so the two can differ after
	 * the list changes.
	 */
	public final int position;

	public final Global5MoviesActivity.FourthRowHolder holder;

	public final Global5MoviesActivity.FourthRowAdapter parent;

	public Global5MoviesFocusListener3(Global5MoviesActivity.FourthRowAdapter parent,
			Global5MoviesActivity.FourthRowHolder holder, int position) {
		this.parent = parent;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		Global5MoviesActivity.FourthRowHolder rowHolder = holder;
		Global5MoviesActivity.FourthRowAdapter rowParent = parent;

		if (hasFocus) {
			rowParent.activity.fourthRowHasFocus = true;
			rowParent.activity.fourthRowPosition = rowHolder.getAdapterPosition();
			rowParent.activity.focusedView = v;

			rowHolder.itemView.setSelected(true);
			DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(parent.activity.fourthRowList,
					position, v, 1.1f, 1.1f), 30L, 1.0f);
		} else {
			DatabaseHelper.runAnimation(DatabaseHelper.scaleView(rowHolder.itemView, false, v, 1.0f, 1.0f), 10L, 0.0f);
		}
	}
}
