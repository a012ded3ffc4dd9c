/*
 * Handles a click on an episode in the details screen's episode list. It may first save
 * recent-watch data. A click while the overlay shows only hides the overlay. Otherwise, when the
 * screen is marked initialized, it clears the previous file list, fills the now-playing panel from
 * the chosen episode and starts a JSON array request whose reply goes to EpisodeSourceCallback.
 * The initialized flag is cleared before the request, so further clicks skip this branch until a
 * callback sets it back to true.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.ProgressBar;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import unnamed.EpisodeItem;
import unnamed.FirebaseHelper;
import unnamed.LoadingDrawable;
import unnamed.Prefs;
import unnamed.VolleyRequester;

public final class EpisodeClickListener3 implements View.OnClickListener {
    public final WLEpiDetails.EpisodeAdapter holder;
    public final int position;
    public final ProgressBar progressBar;

    public EpisodeClickListener3(WLEpiDetails.EpisodeAdapter holder, int position, ProgressBar progressBar) {
        this.holder = holder;
        this.position = position;
        this.progressBar = progressBar;
    }

    @Override
    public final void onClick(View v) {
        ProgressBar pb = progressBar;
        WLEpiDetails.EpisodeAdapter eadapter = holder;
        try {
            // Recent-watch data is saved only when the preference stored under the trimmed season
            // id equals the trimmed source name. The page saved is the episode's page number plus
            // one, so page 0 is stored as 1.
            if (Prefs.getInstance(eadapter.details).getPref(eadapter.fileHelper.trimOrEmpty(eadapter.details.seasonId))
                    .equals(eadapter.fileHelper.trimOrEmpty(eadapter.details.sourceName))) {
                eadapter.fileHelper.setRecentWatchData(eadapter.details, eadapter.details.sourceName, eadapter.details.seasonId,
                        ((EpisodeItem) eadapter.details.episodes.get(position)).getSeason_no(),
                        ((EpisodeItem) eadapter.details.episodes.get(position)).getEpisode_id(),
                        ((EpisodeItem) eadapter.details.episodes.get(position)).getPageNo() + 1);
            }
            eadapter.details.lastPosition = 0;
            if (eadapter.details.overlayLayout.isShown()) {
                eadapter.details.overlayLayout.setVisibility(View.GONE);
            } else if (eadapter.details.initialized) {
                // Size is taken before clear() because size() is 0 afterwards; with 4 files the
                // adapter gets notifyItemRangeRemoved(0, 4).
                if (eadapter.details.fileList != null && !eadapter.details.fileList.isEmpty()) {
                    int s = eadapter.details.fileList.size();
                    eadapter.details.fileList.clear();
                    eadapter.details.fileAdapter.notifyItemRangeRemoved(0, s);
                }
                eadapter.details.qualityGrid.scrollToPosition(0);
                // Set to false so later clicks do nothing here until EpisodeSourceCallback sets it
                // back to true, on success or on error.
                eadapter.details.initialized = false;
                pb.setIndeterminateDrawable(new LoadingDrawable());
                pb.setVisibility(View.VISIBLE);
                eadapter.details.nowPlayingLabel.setText(((EpisodeItem) eadapter.details.episodes.get(position)).getEpisode_no() + " " + ((EpisodeItem) eadapter.details.episodes.get(position)).getName());
                eadapter.details.nowPlayingTitle.setText(((EpisodeItem) eadapter.details.episodes.get(position)).getPlot());
                com.bumptech.glide.Glide.with(eadapter.details).load(eadapter.details.logoUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(eadapter.details.nowPlayingImage);
                // The title logo is preferred; the plain logo is used when the title logo is null
                // or empty.
                com.bumptech.glide.Glide.with(eadapter.details).load(
                        eadapter.details.series.getTitle_logo() != null &&
                                !eadapter.details.series.getTitle_logo().isEmpty() ?
                                eadapter.details.series.getTitle_logo() :
                                eadapter.details.series.getLogo()
                ).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(eadapter.details.nowPlayingIcon);
                // The episode id must hold at least four colon-separated fields. An id of the form
                // a:b:c:d gives path a, season b, episode c and d. Fewer fields throw
                // ArrayIndexOutOfBoundsException, which the catch below takes because it extends
                // IndexOutOfBoundsException.
                String[] parts = ((EpisodeItem) eadapter.details.episodes.get(position)).getEpisode_id().split(":");
                String seriesPath = parts[0];
                String seasonNo = parts[1];
                String episodeNo = parts[2];
                String ep_no = parts[3];
                eadapter.details.sessionHelper = new VolleyRequester(eadapter.details);
                // The request URL joins the four id fields with decrypted constant pieces and a
                // FirebaseHelper token. The callback keeps this listener and the clicked view for
                // the later player launch.
                eadapter.details.sessionHelper.fetchJsonArray(
                        eadapter.fileHelper.decrypt("") + seriesPath + ":" + seasonNo + eadapter.fileHelper.decrypt("") + episodeNo
                                + eadapter.fileHelper.decrypt("") + ep_no + eadapter.fileHelper.decrypt("")
                                + FirebaseHelper.buildToken(),
                        new EpisodeSourceCallback(this, v));
            }
        } catch (IndexOutOfBoundsException e5) {
            // Index errors from the episode list or the id split are only printed; any state set
            // earlier in the branch is left as it is.
            e5.printStackTrace();
        }
    }
}
