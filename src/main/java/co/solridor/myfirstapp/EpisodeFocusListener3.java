package co.solridor.myfirstapp;

import android.view.View;

import unnamed.ClickDispatcher;

/**
 * Focus of the WLEpiDetails season label: it becomes the click target and a click opens the
 * season picker.
 */
public final class EpisodeFocusListener3 implements View.OnFocusChangeListener {
    public final WLEpiDetails.EpisodeAdapter holder;

    public EpisodeFocusListener3(WLEpiDetails.EpisodeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            holder.outer.selectedView = view;
            holder.outer.titleLabel.setOnClickListener(new ClickDispatcher(this, 12));
        }
    }
}
