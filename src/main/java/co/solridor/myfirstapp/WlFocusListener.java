/*
 * Keeps a WLMoviesDetails movie row's selected state in step with its focus. When the row gains
 * focus, it also records in the activity that the grid has focus and which view is the play
 * target.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class WlFocusListener implements View.OnFocusChangeListener {
    public final WLMoviesDetails.MovieAdapter parent;
    public final WLMoviesDetails.MovieViewHolder item;

    public WlFocusListener(WLMoviesDetails.MovieAdapter parent, WLMoviesDetails.MovieViewHolder item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onFocusChange(View e, boolean hasFocus) {
        if (hasFocus) {
            parent.outer.gridFocused = true;
            parent.outer.playButton = e;

            item.rowView.setSelected(true);
        } else {
            item.rowView.setSelected(false);
        }
    }
}
