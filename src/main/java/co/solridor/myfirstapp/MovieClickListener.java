/*
 * Handles a click on a tile in a movie source row. The first tile opens Global1MoviesActivity for
 * the whole source, passing the main source name, source name and source from the adapter's
 * activity. Any other tile opens its own movie through Global1MoviesActivity.openMovie, with the
 * tile's progress bar. An IndexOutOfBoundsException is logged and the click is dropped.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.Movie;

public final class MovieClickListener implements View.OnClickListener {
    public final Global4MoviesActivity.Source4Adapter parentHolder;
    public final Global4MoviesActivity.Source4ViewHolder sectionHolder;
    public final Movie movie;

    public MovieClickListener(Global4MoviesActivity.Source4Adapter parentHolder, Global4MoviesActivity.Source4ViewHolder sectionHolder, Movie movie) {
        this.parentHolder = parentHolder;
        this.sectionHolder = sectionHolder;
        this.movie = movie;
    }

    @Override
    public void onClick(View v) {
        Global4MoviesActivity.Source4Adapter holder = parentHolder;
        try {
            // The first tile opens the full movie list of this source
            if (sectionHolder.getLayoutPosition() == 0) {
                Intent intent = new Intent(v.getContext(), Global1MoviesActivity.class);
                intent.putExtra("main_source_name", holder.activity.mainSourceName);
                intent.putExtra("source_name", holder.activity.source4Name);
                intent.putExtra("source", holder.activity.source4);
                v.getContext().startActivity(intent);
            } else {
                Global1MoviesActivity.openMovie(v.getContext(), v.findViewById(R.id.progressBar), movie);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
