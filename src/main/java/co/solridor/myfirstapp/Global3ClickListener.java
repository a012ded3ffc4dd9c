/*
 * Opens a screen when a Global3 series-row card is clicked: the card at layout position 0 starts
 * Global1MoviesActivity with the activity's main source name and its first source name and value,
 * and every other card is passed with its bound movie to Global1MoviesActivity.openMovie. An
 * IndexOutOfBoundsException thrown on the way is logged and the click ends.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.Movie;

/**
 * Click listener for a card in the Global3 series row: the first card
 * opens the full movie list of the source, the others open their movie.
 */
public final class Global3ClickListener implements View.OnClickListener
{
    public final Global3MoviesActivity.SeriesAdapter itemHolder;
    public final Global3MoviesActivity.SeriesViewHolder viewHolder;
    public final Movie movie;

    public Global3ClickListener
    (
        Global3MoviesActivity.SeriesAdapter itemHolder,
        Global3MoviesActivity.SeriesViewHolder viewHolder,
        Movie movie
    )
    {
        this.itemHolder = itemHolder;
        this.viewHolder = viewHolder;
        this.movie = movie;
    }

    @Override
    public final void onClick(View view)
    {
        try
         {
            if(viewHolder.getLayoutPosition() == 0)
            {
                Intent videosIntent1 = new Intent(view.getContext(), Global1MoviesActivity.class);
                videosIntent1.putExtra("main_source_name", itemHolder.activity.mainSourceName);
                videosIntent1.putExtra("source_name", itemHolder.activity.source1Name);
                videosIntent1.putExtra("source", itemHolder.activity.source1);
                view.getContext().startActivity(videosIntent1);
            }
            else
            {
                // The tv_mgs view is looked up inside the clicked card and handed to openMovie
                // together with the bound movie.
                Global1MoviesActivity.openMovie(view.getContext(), view.findViewById(R.id.tv_mgs), movie);
            }

         } catch(IndexOutOfBoundsException ex) {
            ex.printStackTrace();
         }
    }
}
