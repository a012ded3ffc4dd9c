/*
 * Handles a season pick in the chooser dialog. It empties the episode lists and the recycler's
 * view pool, resets paging and focus state on HHEpiDetails, and stores the chosen seasons entry as
 * selectedEpisodeId. It then shows that entry in the header, loads episodes from offset 0 and
 * closes the dialog.
 */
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
        List<EpisodeItem> epiList = listener.holder.outer.episodes;
        if (epiList != null) {
            epiList.clear();
        }
        HHEpiDetails.EpisodeAdapter holder = listener.holder;
        if (holder.outer.episodeList != null) {
            holder.outer.episodeList.clear();
        }
        // Clearing the recycled pool as well as the data means views bound to the old season are
        // discarded rather than reused for the new one.
        holder.outer.episodeRecycler.getRecycledViewPool().clear();
        holder.outer.episodeAdapter.notifyDataSetChanged();
        holder.outer.currentPosition = 0;
        holder.outer.inTopButtons = false;
        holder.outer.inEpisodeList = true;
        holder.outer.loading = false;
        holder.outer.firstLoad = true;
        holder.outer.offset = 0;
        holder.outer.currentItem = 0;
        holder.outer.rightInset = 0;
        final HHEpiDetails activity = holder.outer;
        activity.selectedEpisodeId = seasons[index];
        activity.headerText.setText(activity.selectedEpisodeId);
        // Offset was set to 0 just above, so this request starts at the first page of the chosen
        // season, sized by pageSize.
        holder.outer.loadEpisodes(
                holder.outer.offset,
                holder.outer.pageSize,
                holder.outer.seriesSource,
                holder.outer.seasonId,
                holder.outer.selectedEpisodeId);
        dialog.dismiss();
    }
}
