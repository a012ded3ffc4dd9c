/*
 * When an episode view gains focus, it becomes the activity's clickTarget and headerText gets a
 * new ClickDispatcher built around this listener. Losing focus changes nothing.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.ArrayAdapter;

import unnamed.ClickDispatcher;

public final class EpisodeFocusListener implements View.OnFocusChangeListener {
    public final PCEpiDetails.EpisodeAdapter holder;

    public EpisodeFocusListener(PCEpiDetails.EpisodeAdapter episodeAdapter) {
        this.holder = episodeAdapter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            holder.activity.clickTarget = view;
            new ArrayAdapter<>(holder.activity, R.layout.spinner_item, R.id.spinner_text, (String[]) holder.activity.seasonNames.toArray(new String[holder.activity.seasonNames.size()]));
            // Each focus gain replaces the header's earlier click listener, so the listener of the
            // most recently focused episode is the one attached.
            holder.activity.headerText.setOnClickListener(new ClickDispatcher(this, 3));
        }
    }
}
