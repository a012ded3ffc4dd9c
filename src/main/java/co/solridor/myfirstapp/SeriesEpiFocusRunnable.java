/*
 * Requests focus for the episode row at position in Z5SEpiDetails, doing nothing when
 * episodeAdapter, its viewHolders collection or the holder at that position is null.
 */
package co.solridor.myfirstapp;

public final class SeriesEpiFocusRunnable implements Runnable {
    public final Z5SEpiDetails details;
    public final int position;

    public SeriesEpiFocusRunnable(Z5SEpiDetails details, int position) {
        this.details = details;
        this.position = position;
    }

    @Override
    public final void run() {
        if (details.episodeAdapter != null && details.episodeAdapter.viewHolders != null) {
            Z5SEpiDetails.EpisodeViewHolder viewHolder = details.episodeAdapter.viewHolders.get(position);
            if (viewHolder != null) {
                viewHolder.itemView.requestFocus();
            }
        }
    }
}
