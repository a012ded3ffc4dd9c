package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.HHEpiDetails;
import co.solridor.myfirstapp.PCEpiDetails;
import co.solridor.myfirstapp.WSEpiDetails;

/**
 * Paging of an episode row: once the last loaded episode shows and the last page came in full,
 * the next page of the current season is requested (on PCEpiDetails only for a "CustomSource" season,
 * the others load at once). HHEpiDetails loads a season at once and only keeps the last visible position.
 */
public final class EpisodeScrollListener extends RecyclerView.OnScrollListener {
    public final Object screen;

    public EpisodeScrollListener(Object screen) {
        this.screen = screen;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int last = layoutManager.findLastVisibleItemPosition();
        if (screen instanceof PCEpiDetails) {
            PCEpiDetails d = (PCEpiDetails) screen;
            if (d.seasonId.contains("CustomSource") && d.fileCount >= d.LIMIT && last >= d.episodes.size() - 1) {
                d.fileCount = 0;
                d.pendingIndex++;
                d.loadEpisodes(d.pendingIndex, d.LIMIT, d.source, d.seasonId, d.pendingEpisode);
            }
        } else if (screen instanceof WSEpiDetails) {
            WSEpiDetails d = (WSEpiDetails) screen;
            if (d.fileCount >= d.pageSize && last >= d.episodeItems.size() - 1) {
                d.fileCount = 0;
                d.pendingCount++;
                d.loadEpisodes(d.pendingCount, d.pageSize, d.sourceName, d.seasonId, d.pendingMessage);
            }
        } else if (screen instanceof HHEpiDetails) {
            ((HHEpiDetails) screen).lastVisible = last;
        }
    }
}
