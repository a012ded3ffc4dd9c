package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.Movie;

/**
 * A tap on item 0 of row 4 opens the full Global1 list for source 4, passing the main and source names.
 * Any other item opens its movie directly.
 */
public final class Source4ClickListener implements View.OnClickListener {
    public final Global4MoviesActivity.Source4Adapter adapter;
    public final Global4MoviesActivity.Source4ViewHolder holder;
    public final Movie movie;

    public Source4ClickListener(Global4MoviesActivity.Source4Adapter adapter, Global4MoviesActivity.Source4ViewHolder holder, Movie movie) {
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
                intent.putExtra("source_name", adapter.activity.source4Name);
                intent.putExtra("source", adapter.activity.source4);
                view.getContext().startActivity(intent);
            } else {
                Global1MoviesActivity.openMovie(view.getContext(), view.findViewById(R.id.progressBar17), movie);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
