/*
 * Focus handler for an episode card on Z5SEpiDetails. On focus gain it flags the episode list as
 * focused, records the view, selects the card and writes the episode header and plot into the
 * activity's info and detail texts. On focus loss it only deselects the card.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class Z5sFocusListener implements View.OnFocusChangeListener {

    public final Z5SEpiDetails.EpisodeAdapter holder;
    public final Z5SEpiDetails.EpisodeViewHolder viewHolder;
    public final int position;

    /**
     * position is fixed here and indexes episodeItems as it stood when the card was bound.
     */
    public Z5sFocusListener(int position, Z5SEpiDetails.EpisodeAdapter holder, Z5SEpiDetails.EpisodeViewHolder viewHolder) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {

            holder.activity.episodeFocused = true;
            holder.activity.focusedView = v;
            viewHolder.itemView.setSelected(true);
            // For the RFlix source the header is only the episode number. Other sources append the
            // name, so "Epi.4 - " and "Title" give "Epi.4 - Title".
            if(holder.activity.source.equalsIgnoreCase("RFlix")) {
                holder.activity.infoText.setText(holder.activity.episodeItems.get(position).getEpisode_no());
                holder.activity.detailText.setText(holder.activity.episodeItems.get(position).getPlot());
            } else {
                holder.activity.infoText.setText(holder.activity.episodeItems.get(position).getEpisode_no() + holder.activity.episodeItems.get(position).getName());
                holder.activity.detailText.setText(holder.activity.episodeItems.get(position).getPlot());
            }
        } else {
            viewHolder.itemView.setSelected(false);
        }
    }
}
