/*
 * Handles clicks on a card in a home row. The card at layout position 0 opens
 * Global1MoviesActivity for the third source, passing the activity's main source name, source name
 * and source as extras. Any other card opens its Movie through Global1MoviesActivity.openMovie,
 * together with the card's progress bar. Index errors are only printed.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import unnamed.Movie;

public final class Global3MoviesClickListener2 implements View.OnClickListener {
    public final Global3MoviesActivity.SeriesHomeAdapter holder;
    public final Global3MoviesActivity.Source2ViewHolder adapter;
    public final Movie movie;

    public Global3MoviesClickListener2(Global3MoviesActivity.SeriesHomeAdapter holder, Global3MoviesActivity.Source2ViewHolder adapter, Movie movie) {
        this.holder = holder;
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public final void onClick(View v) {
        Global3MoviesActivity.SeriesHomeAdapter owner = holder;
        try {
            // The branch depends on the holder's current layout position, not on the bound movie,
            // so position 0 always opens the source listing whatever movie is bound there.
            if (adapter.getLayoutPosition() == 0) {
                Intent intent = new Intent(v.getContext(), Global1MoviesActivity.class);
                intent.putExtra("main_source_name", owner.activity.mainSourceName);
                intent.putExtra("source_name", owner.activity.source3Name);
                intent.putExtra("source", owner.activity.source3);
                v.getContext().startActivity(intent);
            } else {
                Context ctx = v.getContext();
                Movie entry = movie;
                Global1MoviesActivity.openMovie(ctx, v.findViewById(R.id.hms_card_progressbar), entry);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
