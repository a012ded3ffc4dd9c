/*
 * Handles a tap on a card in the first row of the five-movie screen. The card at layout position 0
 * opens Global1MoviesActivity for the whole first source, passing the owning activity's main
 * source name, source name and source as extras. Any other card hands its own movie to
 * Global1MoviesActivity.openMovie.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.Movie;

public final class Global5MoviesClickListener implements View.OnClickListener {
    
    public final  Global5MoviesActivity.FirstRowAdapter  holder;
    public final  Global5MoviesActivity.FirstRowHolder  itemHolder;
    public final  Movie  movie;

    public Global5MoviesClickListener(
        Global5MoviesActivity.FirstRowAdapter holder,
        Global5MoviesActivity.FirstRowHolder itemHolder,
        Movie movie
    ) {
        this.holder     = holder;
        this.itemHolder = itemHolder;
        this.movie      = movie;
    }

    @Override
    public void onClick( final View v) {
        try {
            // getLayoutPosition is read when the tap happens, not when the listener was built, so
            // the check follows the card's current place in the row.
            if (itemHolder.getLayoutPosition() == 0) {
                final  Intent  intent  =
                        new  Intent ( v.getContext(),  Global1MoviesActivity.class);
                intent.putExtra("main_source_name", holder.activity.mainSourceName);
                intent.putExtra("source_name",      holder.activity.source1Name);
                intent.putExtra("source",           holder.activity.source1);
                v.getContext().startActivity(intent);
            } else {
                // The progress bar passed to openMovie is looked up inside the tapped view itself,
                // by R.id.progressBar17.
                Global1MoviesActivity.openMovie(
                        v.getContext(),
                        v.findViewById( R.id.progressBar17 ),
                        movie
                );
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
