/*
 * Moves focus to the first child of the movie grid, found by following the callback chain back to
 * the details activity. If the grid has no child yet, focus goes to the grid itself.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class FocusRequestRunnable implements Runnable {
    public final MovieSourceCallback source;

    public FocusRequestRunnable(MovieSourceCallback source) {
        this.source = source;
    }

    @Override
    public final void run() {
        WLMoviesDetails.MovieAdapter movieAdapter = this.source.metaCallback.idCallback.movieClick.detailsHolder;
        WLMoviesDetails tv = movieAdapter.outer;
        View view = tv.movieGrid.getChildAt(0);
        if (view != null) {
            view.requestFocus();
        } else {
            tv.movieGrid.requestFocus();
        }
    }
}
