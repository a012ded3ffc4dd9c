/*
 * Focus handler for a second-row item. Gaining focus flags the row as focused in the owning
 * activity, remembers the focused view, selects the item and passes its bind-time position to
 * secondRow.n0. Losing focus only deselects the item.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class EwsFocusListener2 implements View.OnFocusChangeListener {
    public final EWSActivity.SecondRowAdapter owner;
    public final EWSActivity.SecondRowHolder holder;
    public final int position;

    public EwsFocusListener2(EWSActivity.SecondRowAdapter owner, EWSActivity.SecondRowHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        EWSActivity.SecondRowHolder holder = this.holder;
        if (hasFocus) {
            owner.activity.secondRowFocused = true;
            owner.activity.selectedView = v;
            holder.itemView.setSelected(true);

            owner.activity.secondRow.n0(position);

        } else {
            holder.itemView.setSelected(false);
        }
    }
}
