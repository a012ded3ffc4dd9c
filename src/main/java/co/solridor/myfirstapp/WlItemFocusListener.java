package co.solridor.myfirstapp;

import android.view.View;

public final class WlItemFocusListener implements View.OnFocusChangeListener {
    public final WLMoviesDetails.WlItemAdapter owner;
    public final WLMoviesDetails.WlItemHolder holder;
    public final int position;

    public WlItemFocusListener(WLMoviesDetails.WlItemAdapter adapter, WLMoviesDetails.WlItemHolder vh, int pos) {
        owner = adapter;
        holder = vh;
        position = pos;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        WLMoviesDetails.WlItemHolder vh = holder;
        if (hasFocus) {
            WLMoviesDetails details = owner.details;
            details.fileListShown = true;
            details.playButton = v;
            vh.rowView.setSelected(true);
            owner.details.fileRecycler.n0(position);
        } else {
            vh.rowView.setSelected(false);
        }
    }
}
