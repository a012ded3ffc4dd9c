/*
 * Tracks focus on rows of the third source list in Global4SeriesActivity and animates them:
 * gaining focus records the focus flag, the position and the focused view in the activity, selects
 * the row, then scrolls the list to it while scaling it to 1.1; losing focus only scales the row
 * back to 1.0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.DatabaseHelper;

public final class Global4SeriesFocusListener2 implements View.OnFocusChangeListener {
    public final Global4SeriesActivity.ThirdSourceAdapter parent;
    public final Global4SeriesActivity.ThirdSourceViewHolder holder;
    public final int position;

    public Global4SeriesFocusListener2(
            Global4SeriesActivity.ThirdSourceAdapter parent,
            Global4SeriesActivity.ThirdSourceViewHolder holder,
            int position
    ) {
        this.parent = parent;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            parent.activity.thirdSourceFocused = true;
            // Read live from the holder, unlike the position field captured at bind time, which
            // the scroll call below uses.
            parent.activity.thirdSourcePosition = holder.getAdapterPosition();
            parent.activity.focusedView = view;
            holder.itemView.setSelected(true);
            DatabaseHelper.runAnimation(DatabaseHelper.scrollAndScale(
                    parent.activity.thirdSourceList, position, view, 1.1f, 1.1f), 30, 1.0f);
        } else {
            DatabaseHelper.runAnimation(
                    DatabaseHelper.scaleView(holder.itemView, false, view, 1.0f, 1.0f), 10, 0.0f);
        }
    }
}
