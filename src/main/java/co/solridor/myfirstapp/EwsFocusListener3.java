/*
 * Focus listener for a fourth-row item in EWSActivity. Gaining focus marks the row focused,
 * records the view, selects the item and scrolls the row to the index fixed at construction;
 * losing focus only deselects the item.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class EwsFocusListener3 implements View.OnFocusChangeListener {
    public final EWSActivity.FourthRowAdapter holder;
    public final EWSActivity.FourthRowHolder state;
    public final int index;
    public EwsFocusListener3(EWSActivity.FourthRowAdapter h, EWSActivity.FourthRowHolder s, int i) { holder = h; state = s; index = i; }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EWSActivity.FourthRowHolder state = this.state;
        if (hasFocus) {
            final EWSActivity.FourthRowAdapter holder = this.holder;
            final int index = this.index;
            holder.activity.fourthRowFocused = true;
            holder.activity.selectedView = view;
            state.itemView.setSelected(true);
            // Uses the index captured when the listener was made, not the holder's current
            // position.
            holder.activity.fourthRow.scrollToPosition(index);
        } else {
            state.itemView.setSelected(false);
        }
    }
}
