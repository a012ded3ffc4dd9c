/*
 * Focus handler for an item in SNSActivity's third row. Gaining focus marks that row as focused,
 * stores the view as the focus target, selects the item and runs a scroll-and-scale animation.
 * Losing focus only runs a scale-back animation and leaves the selected state unchanged.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class SnsItemFocusListener implements View.OnFocusChangeListener {
    public final SNSActivity.SeriesHomeViewHolder holder;
    public final int position;
    public final SNSActivity.SeriesHomeAdapter owner;

    public SnsItemFocusListener(SNSActivity.SeriesHomeAdapter adapter, SNSActivity.SeriesHomeViewHolder vh, int pos) {
        owner = adapter;
        holder = vh;
        position = pos;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        SNSActivity.SeriesHomeViewHolder vh = holder;
        if (hasFocus) {
            SNSActivity act = owner.activity;
            act.thirdFocused = true;
            act.focusTarget = v;
            vh.itemView.setSelected(true);

            // Scrolls the third recycler to this item's construction-time position and scales the
            // view to 1.1 on both axes. The 30 and 1.0 values are passed straight to runAnimation.
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scrollAndScale(
                            owner.activity.thirdRecycler,
                            position,
                            v,
                            1.1f,
                            1.1f
                    ),
                    30L,
                    1.0f
            );
        } else {
            // Scales the item view back to 1.0, with 10 and 0.0 passed to runAnimation.
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scaleView(
                            vh.itemView,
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
