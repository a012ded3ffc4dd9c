/*
 * Handles focus for a third-row grid item. On focus gain it sets the activity's third-row flag and
 * pendingClickView, marks the item selected, and passes the captured index with 1.1 factors to
 * scrollAndScale on thirdRowView. On focus loss it passes 1.0 factors to scaleView.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Grid focus animation for third row items
 */
public final class MrmFocusListener3 implements View.OnFocusChangeListener {

    public final MRMActivity.ThirdRowAdapter outer;
    public final MRMActivity.ThirdRowHolder holder;
    /**
     * Index given to scrollAndScale; it is captured once and not re-read from the holder.
     */
    public final int index;

    public MrmFocusListener3(
            MRMActivity.ThirdRowAdapter outer,
            MRMActivity.ThirdRowHolder holder,
            int index) {
        this.outer = outer;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            outer.activity.thirdRowFocused = true;
            outer.activity.pendingClickView = v;

            holder.itemView.setSelected(true);

            DatabaseHelper.runAnimation(
                    DatabaseHelper.scrollAndScale(outer.activity.thirdRowView, index, v, 1.1f, 1.1f),
                    30, 1.0f);

        } else {
            // Selection is left set on focus loss; only the scale call with false and 1.0 factors
            // runs.
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scaleView(holder.itemView, false, v, 1.0f, 1.0f),
                    10, 0.0f);
        }
    }
}
