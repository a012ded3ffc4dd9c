/*
 * Focus listener for one row of ESActivity's hindiList. On gaining focus it records the view in
 * selectedView, sets hindiFocused, marks the row selected and runs the scrollAndScale animation at
 * factor 1.1. On losing focus it runs scaleView back to factor 1.0. The constructor captures the
 * adapter, the holder and the row position.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class FocusScaleListener4 implements View.OnFocusChangeListener {
    public final ESActivity.HindiAdapter adapter;
    public final ESActivity.HindiViewHolder holder;
    public final int position;

    public FocusScaleListener4(ESActivity.HindiAdapter adapter, ESActivity.HindiViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ESActivity activity = adapter.activity;
            activity.hindiFocused = true;
            activity.selectedView = v;

            holder.rowView.setSelected(true);
            // Position tells scrollAndScale which row of hindiList is involved. The 1.1 factors
            // match the 1.0 used on focus loss, so each row returns to its normal size.
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(activity.hindiList, position, v, 1.1f, 1.1f), 30L, 1.0f);

        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(holder.rowView, false, v, 1.0f, 1.0f), 10L, 0.0f);
        }
    }
}
