/*
 * Mirrors focus onto a match row's selected state. On gain, it also sets the activity's
 * matchesFocused flag and stores the focused view as selectedView. On loss, only the selection is
 * cleared, so both activity fields keep their last values.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class LiveSportsFocusListener2 implements View.OnFocusChangeListener {

    public final LiveSportsActivity.MatchAdapter outerHolder;

    public final LiveSportsActivity.MatchViewHolder holder;

    public LiveSportsFocusListener2(LiveSportsActivity.MatchAdapter outerHolder, LiveSportsActivity.MatchViewHolder holder) {
        this.outerHolder = outerHolder;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        LiveSportsActivity.MatchViewHolder holder = this.holder;
        if (hasFocus) {
            LiveSportsActivity activity = this.outerHolder.outer;
            activity.matchesFocused = true;
            activity.selectedView = v;
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
    }
}
