/*
 * Focus handler for a file row in WLMoviesDetails. On focus it marks the file list as shown and
 * stores the row as playButton. The row's selected state follows focus.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class WlItemFocusListener implements View.OnFocusChangeListener {
    public final WLMoviesDetails.FileAdapter owner;
    public final WLMoviesDetails.FileViewHolder holder;
    public final int position;

    public WlItemFocusListener(WLMoviesDetails.FileAdapter adapter, WLMoviesDetails.FileViewHolder vh, int pos) {
        owner = adapter;
        holder = vh;
        position = pos;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        WLMoviesDetails.FileViewHolder vh = holder;
        if (hasFocus) {
            WLMoviesDetails details = owner.details;
            details.fileListShown = true;
            details.playButton = v;
            vh.rowView.setSelected(true);
            // Calls n0 on the file recycler with the position fixed when this listener was
            // created.
            owner.details.fileRecycler.n0(position);
        } else {
            vh.rowView.setSelected(false);
        }
    }
}
