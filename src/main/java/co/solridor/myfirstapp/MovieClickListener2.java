/*
 * Click handler that passes the clicked view's context, its episode_progress child view and one
 * movie to Global1MoviesActivity.openMovie.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.view.View;

import unnamed.Movie;

public final class MovieClickListener2 implements View.OnClickListener {

    public final Movie movie;

    public MovieClickListener2(Movie movie) {
        this.movie = movie;
    }

    @Override
    public final void onClick(View view) {
        try {
            Context context = view.getContext();
            // findViewById also checks the clicked view itself, and it gives null when no view
            // there has this id.
            View imageView = view.findViewById(R.id.episode_progress);
            Global1MoviesActivity.openMovie(context, imageView, movie);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
