package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

/**
 * Focus listener for FirstRowViewHolder items in Global5SeriesActivity: marks row 1 as focused, keeps the focused
 * position and view, and scrolls to and scales the item.
 */
public final class SeriesFocusListener4 implements View.OnFocusChangeListener {
    public final Global5SeriesActivity.FirstRowAdapter parent;
    public final Global5SeriesActivity.FirstRowViewHolder holder;
    public final int position;

    public SeriesFocusListener4(Global5SeriesActivity.FirstRowAdapter parent, Global5SeriesActivity.FirstRowViewHolder holder, int position) {
        this.parent = parent;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean gained) {
        if (gained) {
            parent.activity.focusOnRow1 = true;
            parent.activity.position1 = holder.getAdapterPosition();
            parent.activity.focusedView = view;
            holder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(
                    parent.activity.recyclerRow1, position, view, 1.1f, 1.1f), 30L, 1.0f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(
                    holder.itemView, false, view, 1.0f, 1.0f), 10L, 0.0f);
        }
    }
}
