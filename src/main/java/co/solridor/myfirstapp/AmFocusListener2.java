/*
 * Handles focus for an item in the second movie row. On gaining focus it records the row flag and
 * focused view on the activity, marks the item selected, and passes the item's index and 1.1 scale
 * factors to DatabaseHelper.scrollAndScale. On losing focus it passes 1.0 factors to scaleView.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Second movie row:
 * marks and scales the focused item
 */
public final class AmFocusListener2 implements View.OnFocusChangeListener {

    public final AMActivity.SecondMovieAdapter outer;
    public final AMActivity.SecondMovieViewHolder holder;
    /**
     * Position captured when the listener was built; only the focus-gain path uses it, as the
     * index for the second recycler.
     */
    public final int index;

    public AmFocusListener2(
            AMActivity.SecondMovieAdapter outer,
            AMActivity.SecondMovieViewHolder holder,
            int index
    ) {
        this.outer = outer;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            outer.activity.rowTwoStatus = true;
            outer.activity.clickedView = v;

            holder.itemView.setSelected(true);

            DatabaseHelper.runAnimation(
                    DatabaseHelper.scrollAndScale(outer.activity.recyclerSecond, index, v, 1.1f, 1.1f),
                    30, 1.0f);

        } else {
            // The selected flag set on focus gain is not cleared here; only the scale animation
            // with factors of 1.0 runs.
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scaleView(holder.itemView, false, v, 1.0f, 1.0f),
                    10, 0.0f);
        }
    }
}
