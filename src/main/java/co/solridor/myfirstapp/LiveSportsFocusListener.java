/*
 * Mirrors focus onto the league row's selected state. On focus gain it also marks the league list
 * as focused and records the focused view on LiveSportsActivity.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class LiveSportsFocusListener implements View.OnFocusChangeListener {
    public final LiveSportsActivity.LeagueAdapter holder;
    public final LiveSportsActivity.LeagueViewHolder item;

    public LiveSportsFocusListener(LiveSportsActivity.LeagueAdapter holder, LiveSportsActivity.LeagueViewHolder item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        final LiveSportsActivity.LeagueViewHolder item = this.item;
        if (hasFocus) {
            LiveSportsActivity activity = holder.outer;
            activity.leaguesFocused = true;
            activity.selectedView = v;
            item.itemView.setSelected(true);
        } else {
            // Losing focus only clears the selected state; leaguesFocused and selectedView keep
            // their last values.
            item.itemView.setSelected(false);
        }
    }
}
