package co.solridor.myfirstapp;

import android.view.View;

import unnamed.EpisodeItem;

/**
 * Focus of an HHEpiDetails episode card: it becomes the current episode and the click target, and
 * its number, name and plot are shown.
 */
public final class HighlightsFocusListener implements View.OnFocusChangeListener {
    public final HHEpiDetails.EpisodeAdapter holder;
    public final HHEpiDetails.EpisodeHolder viewHolder;
    public final int position;

    public HighlightsFocusListener(HHEpiDetails.EpisodeAdapter holder, HHEpiDetails.EpisodeHolder viewHolder, int position) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        viewHolder.view.setSelected(hasFocus);
        if (hasFocus) {
            HHEpiDetails details = holder.outer;
            details.inEpisodeList = true;
            details.currentPosition = position;
            details.focusedView = view;
            EpisodeItem episode = details.episodes.get(position);
            details.logoText.setText(episode.getEpisode_no() + episode.getName());
            details.lineText.setText(episode.getPlot());
        }
    }
}
