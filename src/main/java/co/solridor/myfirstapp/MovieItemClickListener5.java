/*
 * Handles clicks on the second source movie row of Global2MoviesActivity. The first layout slot
 * opens Global1MoviesActivity for the whole source, passing mainSourceName, source2Name and
 * source2; any other slot opens the Movie captured at bind time through
 * Global1MoviesActivity.openMovie.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.Movie;

public final class MovieItemClickListener5 implements View.OnClickListener {
    public final Movie movie;
    public final Global2MoviesActivity.Source2Adapter holder;
    public final Global2MoviesActivity.Source2ViewHolder itemHolder;

    public MovieItemClickListener5(
            Global2MoviesActivity.Source2Adapter holder,
            Global2MoviesActivity.Source2ViewHolder itemHolder,
            Movie movie
    ) {
        this.holder = holder;
        this.itemHolder = itemHolder;
        this.movie = movie;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (itemHolder.getLayoutPosition() == 0) {
                Intent intent = new Intent(view.getContext(), Global1MoviesActivity.class);
                intent.putExtra("main_source_name", holder.activity.mainSourceName);
                intent.putExtra("source_name", holder.activity.source2Name);
                intent.putExtra("source", holder.activity.source2);
                view.getContext().startActivity(intent);
            } else {
                // The progress view is looked up inside the clicked item view, so openMovie gets
                // that row's episode_progress view, or null when the row layout has none.
                Global1MoviesActivity.openMovie(view.getContext(), view.findViewById(R.id.episode_progress), movie);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
