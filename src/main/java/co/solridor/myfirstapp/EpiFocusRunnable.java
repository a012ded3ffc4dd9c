/*
 * Moves focus to the EpiDetails episode row at a fixed position. It does nothing if the episode
 * adapter, its holder collection or the holder at that position is absent.
 */
package co.solridor.myfirstapp;

public final class EpiFocusRunnable implements Runnable {
    public final EpiDetails activity;
    public final int position;

    public EpiFocusRunnable(EpiDetails activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        if (activity.episodeAdapter != null && activity.episodeAdapter.holders != null) {
            EpiDetails.EpiItemHolder holder = activity.episodeAdapter.holders.get(position);
            if (holder != null) {
                holder.rootView.requestFocus();
            }
        }
    }
}
