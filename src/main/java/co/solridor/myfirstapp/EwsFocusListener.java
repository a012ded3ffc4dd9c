/*
 * Marks a third-row item selected while it has focus and records the row flag and focused view on
 * the activity. On focus gain it also passes the item's index to the third row's n0.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class EwsFocusListener implements View.OnFocusChangeListener {

    public final EWSActivity.ThirdRowAdapter outer;
    public final EWSActivity.ThirdRowHolder holder;
    public final int index;

    public EwsFocusListener(
            EWSActivity.ThirdRowAdapter outer,
            EWSActivity.ThirdRowHolder holder,
            int index
    ) {
        this.outer = outer;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            outer.activity.thirdRowFocused = true;
            outer.activity.selectedView = v;

            holder.itemView.setSelected(true);

            // Runs on every focus gain, after the activity fields are set, using the index
            // captured at construction.
            outer.activity.thirdRow.n0(index);

        } else {
            holder.itemView.setSelected(false);
        }
    }
}
