/*
 * On focus, a file item in PCMActivity sets fileListOpen, records the view as clickTargetView and
 * marks its row selected; on loss it only clears the selection.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class PcmFocusListener2 implements View.OnFocusChangeListener {
    public final PCMActivity.FileAdapter holder;
    public final PCMActivity.FileViewHolder state;
    public PcmFocusListener2(PCMActivity.FileAdapter h, PCMActivity.FileViewHolder s) { holder = h; state = s; }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        PCMActivity.FileViewHolder state = this.state;
        if (hasFocus) {
            final PCMActivity.FileAdapter holder = this.holder;
            holder.activity.fileListOpen = true;
            // Stores the view itself, so the activity can reach the focused file item later.
            holder.activity.clickTargetView = view;
            state.rootView.setSelected(true);
        } else {
            state.rootView.setSelected(false);
        }
    }
}
