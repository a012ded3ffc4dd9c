package unnamed;

import co.solridor.myfirstapp.WLEpiDetails;

/**
 * Posted once the source list of an episode is shown: moves the focus to its first source.
 */
public final class EpisodeScrollTask implements Runnable {
    public final WLEpiDetails details;

    public EpisodeScrollTask(WLEpiDetails details) {
        this.details = details;
    }

    @Override
    public final void run() {
        WLEpiDetails.FileViewHolder first = details.fileAdapter.qualityViews.get(0);
        if (first != null) {
            first.itemView.requestFocus();
        } else {
            details.qualityGrid.requestFocus();
        }
    }
}
