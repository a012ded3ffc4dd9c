/*
 * When an episode item gains focus, stores it as the activity's click target and gives the header
 * text a ClickHandler built from this listener with index 2. Losing focus changes nothing.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.ClickHandler;

public final class HSEpiDetailsFocusListener2 implements  View.OnFocusChangeListener{
    public final HSEpiDetails.EpisodeAdapter holder;

    public HSEpiDetailsFocusListener2(final HSEpiDetails.EpisodeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            holder.activity.clickTarget = v;
            holder.activity.headerText.setOnClickListener(new ClickHandler(this, 2));
        }
    }
}
