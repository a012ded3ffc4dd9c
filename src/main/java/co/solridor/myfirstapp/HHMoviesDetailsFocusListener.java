/*
 * Tracks focus on a movie grid item. On gain, it sets the activity's gridFocused flag, stores the
 * focused view and marks the item selected. On loss, it only clears the selection.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class HHMoviesDetailsFocusListener implements View.OnFocusChangeListener{

    public final HHMoviesDetails.MovieAdapter holder;
    public final HHMoviesDetails.MovieViewHolder itemHolder;

    public HHMoviesDetailsFocusListener(HHMoviesDetails.MovieAdapter holder, HHMoviesDetails.MovieViewHolder itemHolder) {
        this.holder = holder;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        HHMoviesDetails.MovieViewHolder holder = this.itemHolder;
        if (hasFocus) {
            this.holder.activity.gridFocused = true;
            // The focused grid view is stored in the field named searchButton, replacing whatever
            // view it held before.
            this.holder.activity.searchButton = v;
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
    }

}
