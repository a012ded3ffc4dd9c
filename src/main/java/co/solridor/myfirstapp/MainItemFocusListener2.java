/*
 * Mirrors focus onto a channel card's selected state. On gain, it also sets the main activity's
 * inRow6 flag and stores the view as focusedView. Focus loss only deselects the card, and the
 * activity fields are left set.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class MainItemFocusListener2 implements View.OnFocusChangeListener {

    public final MainActivity.ChannelAdapter outerHolder;

    public final MainActivity.ChannelHolder holder;

    public MainItemFocusListener2(MainActivity.ChannelAdapter outerHolder, MainActivity.ChannelHolder holder) {
        this.outerHolder = outerHolder;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MainActivity.ChannelHolder holder = this.holder;
        if (hasFocus) {
            MainActivity activity = this.outerHolder.outer;
            activity.inRow6 = true;
            activity.focusedView = v;
            holder.card.setSelected(true);
        } else {
            holder.card.setSelected(false);
        }
    }
}
