/*
 * On focus, a file item in WLEpiDetails sets the owner's detailsOpen flag, records the view as
 * selectedView and selects its row; on loss it only clears the selection.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class WlEpiFocusListener implements View.OnFocusChangeListener {
    public final WLEpiDetails.FileAdapter holder;
    public final WLEpiDetails.FileViewHolder state;
    public WlEpiFocusListener(WLEpiDetails.FileAdapter h, WLEpiDetails.FileViewHolder s) { holder = h; state = s; }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        WLEpiDetails.FileViewHolder state = this.state;
        if (hasFocus) {
            final WLEpiDetails.FileAdapter holder = this.holder;
            holder.owner.detailsOpen = true;
            // The owner keeps this view after focus moves away, because the loss branch does not
            // reset it.
            holder.owner.selectedView = view;
            state.rootView.setSelected(true);
        } else {
            state.rootView.setSelected(false);
        }
    }
}
