/*
 * Focus handler for top-row items. Gaining focus marks the top row as focused, records the view,
 * selects the item and runs scrollAndScale on topRecyclerView for the bound position with 1.1
 * factors. Losing focus runs scaleView to bring the item back to scale 1.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class SlmFocusScaleListener implements View.OnFocusChangeListener {
    public final SLMActivity.TopRowAdapter owner;
    public final SLMActivity.TopRowHolder holder;
    public final int position;

    public SlmFocusScaleListener(SLMActivity.TopRowAdapter owner, SLMActivity.TopRowHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        SLMActivity.TopRowHolder holder = this.holder;

        if (hasFocus) {

            SLMActivity.TopRowAdapter owner = this.owner;
            owner.activity.topRowFocused = true;
            owner.activity.focusedView = v;

            holder.itemView.setSelected(true);
            // The position is the one captured at bind time, so it can differ from the item's
            // current adapter position if the list has changed since.
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scrollAndScale(
                            owner.activity.topRecyclerView,
                            position,
                            v,
                            1.1f,
                            1.1f
                    ), 30, 1f
            );

        } else {

            DatabaseHelper.runAnimation(
                    DatabaseHelper.scaleView(
                            holder.itemView,
                            false,
                            v,
                            1f,
                            1f
                    ), 10, 0f
            );

        }
    }
}
