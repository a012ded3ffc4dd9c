/*
 * Focus listener for a fifth-row item. On focus it marks the activity's fifth row as focused and
 * stores the view in pendingClickView. It then selects the row view and scroll-scales the item to
 * 1.1 within fifthRowView. On losing focus it scales the row view back to 1.0 and leaves the
 * activity's fields set.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class MRMFocusListener implements View.OnFocusChangeListener {

	/**
	 * Fixed at construction and used as the scroll target, so it does not follow later list
	 * changes.
	 */
	public final int position;

	public final MRMActivity.FifthRowHolder holder;

	public final MRMActivity.FifthRowAdapter parent;

	public MRMFocusListener(MRMActivity.FifthRowAdapter parent, MRMActivity.FifthRowHolder holder, int position) {
		this.parent = parent;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		MRMActivity.FifthRowHolder rowHolder = holder;
		MRMActivity.FifthRowAdapter rowParent = parent;

		if (hasFocus) {
			rowParent.activity.fifthRowFocused = true;
			rowParent.activity.pendingClickView = v;
			rowHolder.rowView.setSelected(true);
			DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(parent.activity.fifthRowView,
					position, v, 1.1f, 1.1f), 30L, 1.0f);
		} else {
			DatabaseHelper.runAnimation(DatabaseHelper.scaleView(rowHolder.rowView, false, v, 1.0f, 1.0f), 10L, 0.0f);
		}
	}
}
