/*
 * Handles focus for a channel item. On focus gain it sets the activity's channel flag and centre
 * view, marks the item selected, and passes the captured index with 1.1 factors to scrollAndScale
 * on the channel view. On focus loss it passes 1.0 factors to scaleView without clearing the
 * selection.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Scales channel items on focus
 */
public final class HssFocusListener3 implements View.OnFocusChangeListener {

    public final HSSActivity.ChannelAdapter outer;
    public final HSSActivity.ChannelViewHolder holder;
    /**
     * Position fixed at construction; if items shift, a rebound holder needs a new listener to
     * keep this accurate.
     */
    public final int index;

    public HssFocusListener3(
            HSSActivity.ChannelAdapter outer,
            HSSActivity.ChannelViewHolder holder,
            int index
    ) {
        this.outer = outer;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            outer.activity.channelFocused = true;
            outer.activity.centerView = v;

            holder.itemView.setSelected(true);

            DatabaseHelper.runAnimation(
                    DatabaseHelper.scrollAndScale(outer.activity.channelView, index, v, 1.1f, 1.1f),
                    30, 1.0f);

        } else {
            // The item view is passed to scaleView, the same view that was marked selected on
            // focus gain.
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scaleView(holder.itemView, false, v, 1.0f, 1.0f),
                    10, 0.0f);
        }
    }
}
