/*
 * Click listener for an item in Global2MoviesActivity's first source row. The item at layout
 * position 0 opens the full listing of that source in Global1MoviesActivity, passing the
 * activity's source names and source value. Every other item opens its movie through
 * Global1MoviesActivity.openMovie, using the clicked view's container child.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.Movie;

public final class MovieSourceClickListener2 implements View.OnClickListener {
    public final Global2MoviesActivity.Source1Adapter adapter;
    public final Global2MoviesActivity.Source1ViewHolder holder;
    public final Movie movie;

    public MovieSourceClickListener2(Global2MoviesActivity.Source1Adapter adapter, Global2MoviesActivity.Source1ViewHolder holder, Movie movie) {
        this.adapter = adapter;
        this.holder = holder;
        this.movie = movie;
    }

    @Override
    public final void onClick(View v) {
        try {
            // getLayoutPosition is read at click time, so the check follows the row's current
            // place in the list rather than the position it was bound with.
            if (holder.getLayoutPosition() == 0) {
                Intent mIntent = new Intent(v.getContext(), Global1MoviesActivity.class);
                mIntent.putExtra("main_source_name", adapter.activity.mainSourceName);
                mIntent.putExtra("source_name", adapter.activity.source1Name);
                mIntent.putExtra("source", adapter.activity.source1);
                v.getContext().startActivity(mIntent);
            } else {
                // The container is looked up inside the clicked item view, not in the activity
                // layout.
                Global1MoviesActivity.openMovie(v.getContext(), v.findViewById(R.id.container), movie);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
