package co.solridor.myfirstapp;

import android.view.View;

public final class WlFocusListener implements View.OnFocusChangeListener {
    public final WLMoviesDetails.WlListAdapter parent;
    public final WLMoviesDetails.WlHolder item;

    public WlFocusListener(WLMoviesDetails.WlListAdapter parent, WLMoviesDetails.WlHolder item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onFocusChange(View e, boolean hasFocus) {
        if (hasFocus) {
            parent.outer.hasFocusedItem = true;
            parent.outer.focusedView = e;

            item.rowView.setSelected(true);
        } else {
            item.rowView.setSelected(false);
        }
    }
}
