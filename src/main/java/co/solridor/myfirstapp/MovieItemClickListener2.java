package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.Movie;

public final class MovieItemClickListener2 implements View.OnClickListener {
    public final Global4MoviesActivity.Source1ViewHolder sourceHolder;

    public final Movie movie;
    public final Global4MoviesActivity.Source1Adapter parentHolder;

    public MovieItemClickListener2(Global4MoviesActivity.Source1Adapter source1Adapter, Global4MoviesActivity.Source1ViewHolder source1ViewHolder, Movie movie) {
        this.parentHolder = source1Adapter;
        this.sourceHolder = source1ViewHolder;
        this.movie = movie;
    }

    @Override
    public void onClick(View v) {
        try {
            if (this.sourceHolder.getAdapterPosition() == 0) {
                Intent intent = new Intent(v.getContext(), Global1MoviesActivity.class);
                intent.putExtra("main_source_name", this.parentHolder.activity.mainSourceName);
                intent.putExtra("source_name", this.parentHolder.activity.source1Name);
                intent.putExtra("source", this.parentHolder.activity.source1);
                v.getContext().startActivity(intent);
                return;
            }
            Global1MoviesActivity.openMovie(v.getContext(), v.findViewById(R.id.read_progress), this.movie);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
