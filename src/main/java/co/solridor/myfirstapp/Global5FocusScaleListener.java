package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Focus listener for SecondRowViewHolder items in Global5SeriesActivity: marks row 2 as focused, keeps the focused
 * position and view, and scrolls to and scales the item.
 */
public final class Global5FocusScaleListener implements View.OnFocusChangeListener {
    public final Global5SeriesActivity.SecondRowAdapter parent;
    public final Global5SeriesActivity.SecondRowViewHolder holder;
    public final int position;

    public Global5FocusScaleListener(Global5SeriesActivity.SecondRowAdapter parent, Global5SeriesActivity.SecondRowViewHolder holder, int position) {
        this.parent = parent;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean gained) {
        if (gained) {
            parent.activity.focusOnRow2 = true;
            parent.activity.position2 = holder.getAdapterPosition();
            parent.activity.focusedView = view;
            holder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(
                    parent.activity.recyclerRow2, position, view, 1.1f, 1.1f), 30L, 1.0f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(
                    holder.itemView, false, view, 1.0f, 1.0f), 10L, 0.0f);
        }
    }
}
