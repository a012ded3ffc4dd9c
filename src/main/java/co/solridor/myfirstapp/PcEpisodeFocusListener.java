/*
 * Handles focus for episode rows in PCEpiDetails. A focused row is selected, stored as the click
 * target, and has its number, name and plot shown in the header texts; a row losing focus is
 * unselected.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class PcEpisodeFocusListener implements View.OnFocusChangeListener {

    public final PCEpiDetails.EpisodeAdapter focusHolder;
    public final PCEpiDetails.EpisodeHolder itemHolder;
    public final int position;

    public PcEpisodeFocusListener(PCEpiDetails.EpisodeAdapter focusHolder, PCEpiDetails.EpisodeHolder itemHolder, int position) {
        this.focusHolder = focusHolder;
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            focusHolder.details.isEpisodeFocus = true;
            focusHolder.details.clickTarget = v;
            itemHolder.rootView.setSelected(true);
            // Number and name are joined directly, with no separator between them.
            focusHolder.details.titleText.setText(focusHolder.details.episodeItems.get(position).getEpisode_no() +  focusHolder.details.episodeItems.get(position).getName());
            focusHolder.details.subtitleText.setText(focusHolder.details.episodeItems.get(position).getPlot());
        } else {

            itemHolder.rootView.setSelected(false);
        }
    }
}
