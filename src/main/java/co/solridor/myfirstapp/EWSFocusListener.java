/*
 * Tracks focus on a card in the activity's first row. It records in the owning activity that this
 * row holds focus and which view has it, and keeps the card's selected state in step with focus.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class EWSFocusListener implements View.OnFocusChangeListener {
    public final EWSActivity.FirstRowAdapter holder;
    public final EWSActivity.FirstRowHolder viewHolder;
    public final int position;

    public EWSFocusListener(EWSActivity.FirstRowAdapter holder, EWSActivity.FirstRowHolder viewHolder, int position) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        View itemView = viewHolder.itemView;
        if (hasFocus) {
            holder.activity.firstRowFocused = true;
            holder.activity.selectedView = v;
            itemView.setSelected(true);
            // Scrolls the row's layout manager to the adapter position stored at bind time, so the
            // focused card is brought into view.
            holder.activity.firstRowLayoutManager.scrollToPosition(position);
        } else {
            itemView.setSelected(false);
        }
    }
}
