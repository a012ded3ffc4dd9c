/*
 * Moves focus to the league row item at a stored position. It does nothing when the activity's
 * league adapter, that adapter's holders, or the holder found at that position is null.
 */
package co.solridor.myfirstapp;

public final class FocusRequestRunnable2 implements Runnable {
    public final LiveSportsActivity activity;
    public final int position;

    public FocusRequestRunnable2(LiveSportsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (activity.leagueAdapter != null && activity.leagueAdapter.holders != null) {
            LiveSportsActivity.LeagueViewHolder holder = activity.leagueAdapter.holders.get(position);
            if (holder != null) {
                holder.itemView.requestFocus();
            }
        }
    }
}
