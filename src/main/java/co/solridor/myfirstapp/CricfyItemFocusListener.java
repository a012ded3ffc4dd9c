package co.solridor.myfirstapp;

import android.view.View;

/**
 * Mirrors focus onto the row's selected state. On gain, it stores holder.getAdapterPosition() as the activity's
 * row; on loss, the stored value is kept.
 */
public final class CricfyItemFocusListener implements View.OnFocusChangeListener {

    public final CricfySportsActivity.MatchAdapter outerHolder;

    public final CricfySportsActivity.MatchHolder holder;

    public CricfyItemFocusListener(CricfySportsActivity.MatchAdapter outerHolder, CricfySportsActivity.MatchHolder holder) {
        this.outerHolder = outerHolder;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        CricfySportsActivity.MatchHolder holder = this.holder;
        if (hasFocus) {
            CricfySportsActivity activity = this.outerHolder.outer;
            activity.row = holder.getAdapterPosition();
            holder.root.setSelected(true);
        } else {
            holder.root.setSelected(false);
        }
    }
}
