/*
 * Tracks focus on a Global4MoviesActivity source card. On gain it records the focus flag, the
 * holder's position and the focused view, selects the card and runs DatabaseHelper's
 * scroll-and-scale animation toward 1.1; on loss it scales the card back to 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class ScaleFocusListener implements View.OnFocusChangeListener {
    public ScaleFocusListener(Global4MoviesActivity.Source2Adapter adapter, Global4MoviesActivity.Source2ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public final Global4MoviesActivity.Source2Adapter adapter;
    public final Global4MoviesActivity.Source2ViewHolder holder;
    public final int position;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            Global4MoviesActivity.Source2Adapter owner = this.adapter;
            owner.activity.source2Focused = true;
            // This position is read from the holder at focus time, while the scroll uses the
            // position captured at construction; the two differ if the list changed after binding.
            owner.activity.source2Position = this.holder.getAdapterPosition();
            owner.activity.focusTarget = v;
            this.holder.cardView.setSelected(true);
            float scale = 1.1F;
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(adapter.activity.source2List, position, v, scale, scale), 30L, 1.0F);

        } else {
            DatabaseHelper.runAnimation(DatabaseHelper.scaleView(this.holder.cardView, false, v, 1.0F, 1.0F), 10L, 0.0F);
        }
    }
}
