package co.solridor.myfirstapp;

/**
 * Moves focus to the bound episode view at the given position, if that
 * view holder still exists.
 */
public final class WlEpiFocusRequester implements Runnable {
    public final WLEpiDetails activity;
    public final int position;

    @Override
    public final void run() {
        WLEpiDetails.EpisodeAdapter adapter;
        if ((adapter = this.activity.episodeAdapter) != null) {
            if (adapter.episodeViews != null) {
                WLEpiDetails.EpisodeViewHolder holder;
                if ((holder = adapter.episodeViews.get(this.position)) != null) {
                    holder.rootView.requestFocus();
                }
            }
        }
    }

    public WlEpiFocusRequester(WLEpiDetails activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
