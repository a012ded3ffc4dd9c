/*
 * Reacts to focus moves on a card in the activity's first row. On gaining focus it records in the
 * owning activity that row one holds focus and which view has it, marks the card selected, and
 * runs scrollAndScale on recyclerFirst at the stored position with 1.1f factors. On losing focus
 * it runs scaleView on the card with 1.0f factors.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class AMFocusListener implements View.OnFocusChangeListener {
    public final AMActivity.MovieAdapter holder;
    public final AMActivity.MovieViewHolder viewHolder;
    public final int position;

    public AMFocusListener(AMActivity.MovieAdapter holder, AMActivity.MovieViewHolder viewHolder, int position) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        View itemView = viewHolder.itemView;
        if (hasFocus) {
            holder.activity.rowOneStatus = true;
            holder.activity.clickedView = v;
            itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(holder.activity.recyclerFirst, position, v, 1.1f, 1.1f), 30L, 1.0f);
        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(itemView, false, v, 1.0f, 1.0f), 10L, 0.0f);
        }
    }
}
