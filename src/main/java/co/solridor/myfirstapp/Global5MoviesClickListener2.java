/*
 * Handles a click on a second-row movie card. Position 0 opens the full movie listing for the
 * activity's second source. Any other position hands the bound movie to
 * Global1MoviesActivity.openMovie, together with the card's episode_progress view found inside the
 * clicked view.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.Movie;

public final class Global5MoviesClickListener2 implements View.OnClickListener {
    public final Global5MoviesActivity.SecondRowAdapter adapter;
    public final Global5MoviesActivity.SecondRowHolder holder;
    public final Movie movie;

    public Global5MoviesClickListener2(Global5MoviesActivity.SecondRowAdapter secondRowAdapter, Global5MoviesActivity.SecondRowHolder secondRowHolder, Movie movie) {
        this.adapter = secondRowAdapter;
        this.holder = secondRowHolder;
        this.movie = movie;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Global5MoviesActivity.SecondRowAdapter secondRowAdapter = this.adapter;
        try {
            // Layout position is read at click time, so the first card currently shown in the row
            // always opens the listing, whatever movie it was bound with.
            if (this.holder.getLayoutPosition() == 0) {
                Intent intent = new Intent(view.getContext(), Global1MoviesActivity.class);
                intent.putExtra("main_source_name", secondRowAdapter.activity.mainSourceName);
                intent.putExtra("source_name", secondRowAdapter.activity.source2Name);
                intent.putExtra("source", secondRowAdapter.activity.source2);
                view.getContext().startActivity(intent);
                return;
            }
            Global1MoviesActivity.openMovie(view.getContext(), view.findViewById(R.id.episode_progress), this.movie);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
