/*
 * Gives items in the second list of Global3ShortsActivity a focus effect. On gain it records the
 * focus flag, position and click target, selects the item, and scrolls and scales it to 1.1. On
 * loss it scales the item back to 1.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class ShortsFocusListener4 implements View.OnFocusChangeListener {
    public final Global3ShortsActivity.Source2Adapter holder;
    public final Global3ShortsActivity.Source2ViewHolder item;
    public final int position;

    public ShortsFocusListener4(Global3ShortsActivity.Source2Adapter holder, Global3ShortsActivity.Source2ViewHolder item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        final Global3ShortsActivity.Source2ViewHolder item = this.item;
        if (hasFocus) {
            Global3ShortsActivity activity = holder.outer;
            activity.list2Focused = true;
            activity.list2Position = item.getAdapterPosition();
            // getAdapterPosition returns -1 when the holder has no current adapter position, so
            // the position captured at bind time is used instead.
            if (activity.list2Position == -1) {
                activity.list2Position = position;
            }
            activity.clickTarget = v;
            item.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(activity.list2View, position, v, 1.1f, 1.1f), 30L, 1f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(item.itemView, false, v, 1.0f, 1.0f), 10L, 0f);
        }
    }
}
