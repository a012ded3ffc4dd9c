/*
 * Reacts to focus changes on one card in the shorts screen's first row. On gaining focus it
 * records the focused flag, the holder's position and the focused view on the adapter's activity,
 * marks the card selected and passes the row, the stored index and the view to DatabaseHelper with
 * 1.1 factors. On losing focus it passes the card back with 1.0 factors.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class ShortsFocusListener2 implements View.OnFocusChangeListener {
    public ShortsFocusListener2(Global2ShortsActivity.FirstRowAdapter activityHost, Global2ShortsActivity.FirstRowViewHolder holder, int index) {
        this.activityHost = activityHost;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Global2ShortsActivity.FirstRowViewHolder holder = this.holder;
        if (hasFocus) {
            Global2ShortsActivity.FirstRowAdapter host = this.activityHost;
            host.activity.firstRowFocused = true;
            // Reads the holder's current adapter position, which can differ from the index
            // captured at construction if the card has moved since binding.
            host.activity.firstRowFocusIndex = holder.getAdapterPosition();
            host.activity.focusedView = view;
            holder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(host.activity.firstRow, index, view, 1.1F, 1.1F), 30L, 1.0F);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(holder.itemView, false, view, 1.0F, 1.0F), 10L, 0.0F);
        }
    }

    public final Global2ShortsActivity.FirstRowAdapter activityHost;
    public final Global2ShortsActivity.FirstRowViewHolder holder;
    public final int index;
}
