package co.solridor.myfirstapp;

import android.view.View;

public final class WlEpiFocusListener implements View.OnFocusChangeListener {
    public final WLEpiDetails.EpisodeAdapter holder;
    public final WLEpiDetails.EpisodeViewHolder state;
    public WlEpiFocusListener(WLEpiDetails.EpisodeAdapter h, WLEpiDetails.EpisodeViewHolder s) { holder = h; state = s; }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        WLEpiDetails.EpisodeViewHolder state = this.state;
        if (hasFocus) {
            final WLEpiDetails.EpisodeAdapter holder = this.holder;
            holder.activity.detailsOpen = true;
            holder.activity.selectedView = view;
            state.rootView.setSelected(true);
        } else {
            state.rootView.setSelected(false);
        }
    }
}
