package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class ShortsFocusListener3 implements View.OnFocusChangeListener {
    public final Global3ShortsActivity.Source1Adapter holder;
    public final Global3ShortsActivity.Source1ViewHolder item;
    public final int position;

    public ShortsFocusListener3(Global3ShortsActivity.Source1Adapter holder, Global3ShortsActivity.Source1ViewHolder item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        final Global3ShortsActivity.Source1ViewHolder item = this.item;
        if (hasFocus) {
            Global3ShortsActivity activity = holder.activity;
            activity.list1Focused = true;
            activity.list1Position = item.getAdapterPosition();
            if (activity.list1Position == -1) {
                activity.list1Position = position;
            }
            activity.clickTarget = v;
            item.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(activity.list1View, position, v, 1.1f, 1.1f), 30L, 1f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(item.itemView, false, v, 1.0f, 1.0f), 10L, 0f);
        }
    }
}
