package co.solridor.myfirstapp;

import android.view.View;

import unnamed.Movie;

/**
 * A tap on a movie of the movies screen plays it through its source, with the row's own progress bar shown
 * while the link is resolved.
 */
public final class MovieSourceClickListener implements View.OnClickListener {
    public final MovieDetails.MovieAdapter adapter;
    public final int position;
    public final MovieDetails.MovieViewHolder holder;
    public final Movie movie;

    public MovieSourceClickListener(MovieDetails.MovieAdapter adapter, int position, MovieDetails.MovieViewHolder holder, Movie movie) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.movie = movie;
    }

    @Override
    public final void onClick(View view) {
        try {
            Global1MoviesActivity.openMovie(view.getContext(), holder.rowView.findViewById(R.id.offlink_progress), movie);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
