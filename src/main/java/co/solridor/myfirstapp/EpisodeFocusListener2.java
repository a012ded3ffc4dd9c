package co.solridor.myfirstapp;

import android.view.View;

import unnamed.EpisodeItem;

/**
 * Focus of a WLEpiDetails episode card: it becomes the current episode and the click target, and
 * its number, name and date are shown.
 */
public final class EpisodeFocusListener2 implements View.OnFocusChangeListener {
    public final WLEpiDetails.EpisodeAdapter holder;
    public final WLEpiDetails.EpisodeViewHolder viewHolder;
    public final int position;

    public EpisodeFocusListener2(WLEpiDetails.EpisodeAdapter holder, WLEpiDetails.EpisodeViewHolder viewHolder, int position) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        viewHolder.rootView.setSelected(hasFocus);
        if (hasFocus) {
            WLEpiDetails details = holder.outer;
            details.episodeFocused = true;
            details.episodeIndex = position;
            details.selectedView = view;
            EpisodeItem episode = (EpisodeItem) details.episodes.get(position);
            details.durationText.setText(episode.getEpisode_no() + episode.getName());
            details.ratingText.setText(episode.getDate());
        }
    }
}
