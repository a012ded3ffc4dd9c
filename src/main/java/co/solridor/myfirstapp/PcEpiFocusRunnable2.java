/*
 * Moves focus to the episode row stored at position in episodeAdapter.holders, doing nothing when
 * the adapter, its holder collection or that entry is null.
 */
package co.solridor.myfirstapp;

public final class PcEpiFocusRunnable2 implements Runnable {
    public final PCEpiDetails details;
    public final int position;

    public PcEpiFocusRunnable2(PCEpiDetails details, int position) {
        this.details = details;
        this.position = position;
    }

    @Override
    public final void run() {
        if (details.episodeAdapter != null && details.episodeAdapter.holders != null) {
            PCEpiDetails.EpisodeHolder holder = details.episodeAdapter.holders.get(position);
            if (holder != null) {
                holder.rootView.requestFocus();
            }
        }
    }
}
