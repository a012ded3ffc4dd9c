/*
 * Reacts to a tap on an episode. It may first record watch history, then takes one of two routes.
 * Custom-source seasons open the player at once with the episode's own video URL. Other seasons
 * clear the file list, show a spinner and request the episode's source list, handing the reply to
 * a SourceListCallback built from this listener and the view. That callback reads holder, position
 * and progressBar back through its parent. canNavigate is cleared before each request, so further
 * taps return early until something sets it true again.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import co.solridor.myfirstapp.player.SeriesPlayerActivity;

import java.io.Serializable;

import unnamed.LoadingDrawable;
import unnamed.Prefs;
import unnamed.VolleyRequester;

public final class EpisodeSourceClickListener2 implements View.OnClickListener {
    public final PCEpiDetails.EpisodeAdapter holder;
    public final int position;
    public final ProgressBar progressBar;

    public EpisodeSourceClickListener2(PCEpiDetails.EpisodeAdapter holder, int position, ProgressBar progressBar) {
        this.holder = holder;
        this.position = position;
        this.progressBar = progressBar;
    }

    @Override
    public final void onClick(View view) {
        try {
            final PCEpiDetails.EpisodeAdapter holderRef = holder;
            final PCEpiDetails details = holderRef.details;
            final ProgressBar progressBar = this.progressBar;

            // Watch history is on when the value stored for this season matches its source
            boolean isRecentSeason = Prefs.getInstance(holderRef.details)
                    .getPref(holderRef.sessionHelper.trimOrEmpty(details.seasonId))
                    .equals(holderRef.sessionHelper.trimOrEmpty(details.source));

            if (isRecentSeason) {
                // The page is stored one higher than getPageNo() returns. For example, page 0 is
                // recorded as 1.
                holderRef.sessionHelper.setRecentWatchData(details,
                        details.source,
                        details.seasonId,
                        details.episodeItems.get(position).getSeason_no(),
                        details.episodeItems.get(position).getEpisode_id(),
                        details.episodeItems.get(position).getPageNo() + 1);
            }

            // Focus restarts at the first file, since the file list is replaced below or a new
            // player is opened.
            details.fileFocusIndex = 0;

            // Seasons whose id contains "CustomSource" skip the network lookup, because the
            // episode's video field is used directly as the playable URL.
            if(details.seasonId.contains("CustomSource")){
                Intent intent = new Intent(view.getContext(), SeriesPlayerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("episodes", (Serializable) details.episodeItems.get(position));
                intent.putExtra("finalUrl", details.episodeItems.get(position).getVideo());
                intent.putExtra("finalLicUrl", details.episodeItems.get(position).getWv_url());
                view.getContext().startActivity(intent);
            } else {
                // When the details panel is open, a tap only closes it and starts nothing.
                if (details.detailsPanel.isShown()) {
                    details.detailsPanel.setVisibility(View.GONE);
                    return;
                }
                if (!details.canNavigate) {
                    return;
                }
                // The size is captured before clear() so the adapter is told the true removed
                // range. For example, with 3 files it reports positions 0 to 2 removed; read after
                // clearing, the size would be 0.
                if (details.files != null && !details.files.isEmpty()) {
                    int size = details.files.size();
                    details.files.clear();
                    details.fileAdapter.notifyItemRangeRemoved(0, size);
                }
                details.fileList.scrollToPosition(0);
                details.canNavigate = false;
                // A fresh LoadingDrawable is set on each tap before the spinner is shown.
                progressBar.setIndeterminateDrawable(new LoadingDrawable());
                progressBar.setVisibility(View.VISIBLE);
                details.dataLoader = new VolleyRequester(details);
                // The request URL is built by concatenating userKey, the episode's video value and
                // buildToken(), with sessionHelper.decrypt output between each part.
                details.dataLoader.fetchJsonArray(details.userKey + holderRef.sessionHelper.decrypt("") + details.episodeItems.get(position).getVideo() + holderRef.sessionHelper.decrypt("") + holderRef.sessionHelper.buildToken(),
                        new SourceListCallback(this, view));
            }
        } catch (IndexOutOfBoundsException e) {
            // A position beyond episodeItems lands here and is only logged, leaving the UI as it
            // was.
            e.printStackTrace();
        }
    }
}
