/*
 * Tracks focus in the third list of the shorts screen. On gain, the activity's list3Focused flag,
 * row position and click target are set, the item is selected, and it scrolls and scales up. On
 * loss, the item is animated back to scale 1. Its selected state and the activity's list3 fields
 * keep their last values.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Global3ShortsFocusListener implements View.OnFocusChangeListener {

    public final Global3ShortsActivity.Source3Adapter outerHolder;

    public final Global3ShortsActivity.Source3ViewHolder holder;

    /**
     * This position is captured when the listener is bound. It is the fallback row position and
     * the index that scrollAndScale scrolls to.
     */
    public final int position;

    public Global3ShortsFocusListener(Global3ShortsActivity.Source3Adapter outerHolder, Global3ShortsActivity.Source3ViewHolder holder, int position) {
        this.outerHolder = outerHolder;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Global3ShortsActivity.Source3ViewHolder holder = this.holder;
        if (hasFocus) {
            Global3ShortsActivity.Source3Adapter holder2 = this.outerHolder;
            Global3ShortsActivity activity = holder2.outer;
            activity.list3Focused = true;
            activity.list3Position = holder.getAdapterPosition();
            // If holder.getAdapterPosition() gave -1, the position captured at construction is used instead.
            if (this.outerHolder.outer.list3Position == -1) {
                this.outerHolder.outer.list3Position = this.position;
            }
            this.outerHolder.outer.clickTarget = v;
            holder.itemView.setSelected(true);
            // The item scales to 1.1 on both axes. The scroll target is the bound position, even
            // when the adapter position differs.
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(this.outerHolder.outer.list3View, this.position, v, 1.1f, 1.1f),
                    30,
                    1.0f
            );
        } else {
            // Only the scale is undone here. setSelected(false) is not called, so the item stays
            // selected.
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(holder.itemView, false, v, (float) 1, (float) 1),
                    10,
                    0.0f
            );
        }
    }
}
