package unnamed;

import android.view.View;

import co.solridor.myfirstapp.LiveTvLoadCallback;
import co.solridor.myfirstapp.PCEpiDetails;
import co.solridor.myfirstapp.PCSeasonLoadCallback;
import co.solridor.myfirstapp.SeasonEpisodeCallback;
import co.solridor.myfirstapp.WLEpiDetails;
import co.solridor.myfirstapp.WlEpisodeLoadCallback;

/**
 * Posted to an episode list after a page of episodes came in: moves the focus back to the
 * screen's current episode; after a page of channels, hides the live TV screen's bufferingBar.
 */
public final class SeriesRefresh implements Runnable {
    public final Object owner;
    public final int action;

    public SeriesRefresh(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void run() {
        if (owner instanceof WlEpisodeLoadCallback) {
            WLEpiDetails details = ((WlEpisodeLoadCallback) owner).activity;
            details.focusEpisode(details.episodeIndex);
        } else if (owner instanceof PCSeasonLoadCallback) {
            PCEpiDetails details = ((PCSeasonLoadCallback) owner).activity;
            details.focusEpisode(details.episodeIndex);
        } else if (owner instanceof SeasonEpisodeCallback) {
            PCEpiDetails details = ((SeasonEpisodeCallback) owner).activity;
            details.focusEpisode(details.episodeIndex);
        } else if (owner instanceof LiveTvLoadCallback) {
            ((LiveTvLoadCallback) owner).activity.bufferingBar.setVisibility(View.GONE);
        }
    }
}
