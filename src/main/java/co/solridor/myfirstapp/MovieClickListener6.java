package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.Movie;

/**
 * A tap on item 0 of row 3 opens the full Global1 list for source 3, passing the main and source names.
 * Any other item opens its movie directly.
 */
public final class MovieClickListener6 implements View.OnClickListener {
    public final Global5MoviesActivity.ThirdRowAdapter adapter;
    public final Global5MoviesActivity.ThirdRowHolder holder;
    public final Movie movie;

    public MovieClickListener6(Global5MoviesActivity.ThirdRowAdapter adapter, Global5MoviesActivity.ThirdRowHolder holder, Movie movie) {
        this.adapter = adapter;
        this.holder = holder;
        this.movie = movie;
    }

    @Override
    public void onClick(View view) {
        try {
            if (holder.getLayoutPosition() == 0) {
                Intent intent = new Intent(view.getContext(), Global1MoviesActivity.class);
                intent.putExtra("main_source_name", adapter.activity.mainSourceName);
                intent.putExtra("source_name", adapter.activity.source3Name);
                intent.putExtra("source", adapter.activity.source3);
                view.getContext().startActivity(intent);
            } else {
                Global1MoviesActivity.openMovie(view.getContext(), view.findViewById(R.id.progressBar17), movie);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
