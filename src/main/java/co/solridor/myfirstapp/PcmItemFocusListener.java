/*
 * Focus handler for an item in PCMActivity's Telugu row. Gaining focus marks the Telugu row as
 * focused and stores the view as the click target. It then selects the item and runs a
 * scroll-and-scale animation. Losing focus only runs a scale-back animation and leaves the
 * selected state as it was.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class PcmItemFocusListener implements View.OnFocusChangeListener {
    public final PCMActivity.TeluguAdapter owner;
    public final PCMActivity.TeluguViewHolder holder;
    public final int position;

    public PcmItemFocusListener(PCMActivity.TeluguAdapter owner, PCMActivity.TeluguViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        PCMActivity.TeluguViewHolder vh = holder;

        if (hasFocus) {
            PCMActivity act = owner.activity;

            act.teluguFocused = true;
            act.clickTargetView = v;

            vh.rootView.setSelected(true);

            // Scrolls the Telugu row to this item's construction-time position and scales the view
            // to 1.1 on both axes. The 30 and 1.0 values are passed straight to runAnimation.
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scrollAndScale(
                            owner.activity.teluguRow,
                            position,
                            v,
                            1.1f,
                            1.1f
                    ),
                    30L,
                    1.0f
            );
        } else {
            // Scales the view back to 1.0 on both axes, with 10 and 0.0 passed to runAnimation.
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scaleView(
                            vh.rootView,
                            false,
                            v,
                            1.0f,
                            1.0f
                    ),
                    10L,
                    0.0f
            );
        }
    }
}
