/*
 * Opens a screen when a Global5 fifth-row card is clicked: the card at layout position 0 starts
 * Global1MoviesActivity with the activity's main source name and its fifth source name and value,
 * and every other card is passed with its bound movie to Global1MoviesActivity.openMovie. An
 * IndexOutOfBoundsException thrown on the way is logged and the click ends.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import unnamed.Movie;

/**
 * Click listener for a card in the Global5 fifth row: the first card
 * opens the full movie list of the source, the others open their movie.
 */
public final class Global5ClickListener implements View.OnClickListener
{
    public final Global5MoviesActivity.FifthRowAdapter itemHolder;
    public final Global5MoviesActivity.FifthRowHolder viewHolder;
    public final Movie movie;

    public Global5ClickListener
    (
        Global5MoviesActivity.FifthRowAdapter itemHolder,
        Global5MoviesActivity.FifthRowHolder viewHolder,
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
                Intent videosIntent5 = new Intent(view.getContext(), Global1MoviesActivity.class);
                videosIntent5.putExtra("main_source_name", itemHolder.activity.mainSourceName);
                videosIntent5.putExtra("source_name", itemHolder.activity.source5Name);
                videosIntent5.putExtra("source", itemHolder.activity.source5);
                view.getContext().startActivity(videosIntent5);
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
