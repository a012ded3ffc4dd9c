/*
 * Keeps a MainActivity channel card's selected state in step with its focus. When the card gains
 * focus, it also records in the activity that row 3 has focus and which view holds it.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class MainFocusListener2 implements View.OnFocusChangeListener {
    public final MainActivity.ChannelListAdapter parent;
    public final MainActivity.ChannelListHolder item;

    public MainFocusListener2(MainActivity.ChannelListAdapter parent, MainActivity.ChannelListHolder item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            parent.outer.inRow3 = true;
            parent.outer.focusedView = v;

            item.card.setSelected(true);
        } else {
            item.card.setSelected(false);
        }
    }
}
