/*
 * Click handler for a row of movies. The item at layout position 0 opens Global1MoviesActivity for
 * the activity's second source, carrying the main source name, the source2 name and the source2
 * value as extras. Any other position hands the movie and its poster view to
 * Global1MoviesActivity.openMovie.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.Movie;

/**
 * Click handler for Source1 row items
 */
public final class Global3MoviesClickListener implements View.OnClickListener {

    public final Global3MoviesActivity.Source1Adapter outer;
    public final Global3MoviesActivity.Source1ViewHolder holder;
    /**
     * The movie for this row item; the position-0 branch never reads it.
     */
    public final Movie series;

    public Global3MoviesClickListener(
            Global3MoviesActivity.Source1Adapter outer,
            Global3MoviesActivity.Source1ViewHolder holder,
            Movie series
    ) {
        this.outer = outer;
        this.holder = holder;
        this.series = series;
    }

    @Override
    public void onClick(View v) {
        try {

            // "View All" item at start of row
            if (holder.getLayoutPosition() == 0) {

                // The position is read at click time rather than bind time, so it reflects the
                // holder's current place in the layout.
                Intent intent =
                        new Intent(
                                v.getContext(),
                                Global1MoviesActivity.class
                        );

                intent.putExtra(
                        "main_source_name",
                        outer.activity.mainSourceName
                );

                intent.putExtra(
                        "source_name",
                        outer.activity.source2Name
                );

                intent.putExtra(
                        "source",
                        outer.activity.source2
                );

                v.getContext().startActivity(intent);

            }
            // Regular movie item
            else {
                // The poster is looked up inside the clicked view. findViewById returns null if
                // the item layout has no view with that id, and openMovie then receives null.
                Global1MoviesActivity.openMovie(
                        v.getContext(),
                        v.findViewById(R.id.poster_image_view),
                        series
                );
            }

        } catch (IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException is caught and logged. Any other exception thrown by
            // startActivity or openMovie propagates to the caller.
            e.printStackTrace();
        }
    }
}
