/*
 * Focus listener for an item in the first source list. On gaining focus, it marks that list as
 * focused and stores the adapter position and focused view in the outer activity. It then selects
 * the item and runs a scroll-and-scale animation to 1.1 at its index. On losing focus, it runs a
 * scale animation with factor 1 on the item view.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Global4ScaleFocusListener implements View.OnFocusChangeListener {
    public final Global4SeriesActivity.FirstSourceAdapter owner;
    public final Global4SeriesActivity.FirstSourceViewHolder holder;
    public final int index;

    public Global4ScaleFocusListener(Global4SeriesActivity.FirstSourceAdapter owner, Global4SeriesActivity.FirstSourceViewHolder holder, int index) {
        this.owner = owner;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            owner.outer.firstSourceFocused = true;
            owner.outer.firstSourcePosition = holder.getAdapterPosition();
            owner.outer.focusedView = v;
            holder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scrollAndScale(owner.outer.firstSourceList, index, v, 1.1f, 1.1f),
                    30, 1f);
        } else {
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scaleView(holder.itemView, false, v, 1f, 1f),
                    10, 0f);
        }
    }
}
