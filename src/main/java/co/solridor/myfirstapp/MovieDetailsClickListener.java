/*
 * Opens the bound movie through Global1MoviesActivity.openMovie, passing the clicked view's
 * card_center descendant, which findViewById returns as null if absent. An
 * IndexOutOfBoundsException is logged instead of propagated.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.Movie;

public final class MovieDetailsClickListener implements View.OnClickListener {
    public final Movie movie;

    public MovieDetailsClickListener(Movie movie) {
        this.movie = movie;
    }

    @Override
    public final void onClick(View view) {
        try {
            Global1MoviesActivity.openMovie(view.getContext(), view.findViewById(R.id.card_center), movie);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
