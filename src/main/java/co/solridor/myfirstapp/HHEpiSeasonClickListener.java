package co.solridor.myfirstapp;

import android.content.DialogInterface;

import java.util.List;

import unnamed.EpisodeItem;

public final class HHEpiSeasonClickListener implements DialogInterface.OnClickListener {

    public final HHEpiFocusListener listener;
    public final String[] seasons;

    public HHEpiSeasonClickListener(HHEpiFocusListener listener, String[] seasons) {
        this.listener = listener;
        this.seasons = seasons;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        List<EpisodeItem> epiList = listener.holder.outer.episodeItems;
        if (epiList != null) {
            epiList.clear();
        }
        HHEpiDetails.EpisodeAdapter holder = listener.holder;
        if (holder.outer.episodes != null) {
            holder.outer.episodes.clear();
        }
        holder.outer.episodeList.getRecycledViewPool().clear();
        holder.outer.episodeAdapter.notifyDataSetChanged();
        holder.outer.focusedPosition = 0;
        holder.outer.buttonFocused = false;
        holder.outer.listFocused = true;
        holder.outer.isLoading = false;
        holder.outer.shouldRefresh = true;
        holder.outer.scrollOffset = 0;
        holder.outer.retryCount = 0;
        holder.outer.pendingWidth = 0;
        final HHEpiDetails activity = holder.outer;
        activity.selectedEpisodeId = seasons[index];
        activity.seasonLabel.setText(activity.selectedEpisodeId);
        holder.outer.loadEpisodes(
                holder.outer.scrollOffset,
                holder.outer.maxItems,
                holder.outer.source,
                holder.outer.seasonId,
                holder.outer.selectedEpisodeId);
        dialog.dismiss();
    }
}
