/*
 * Opens a screen when a third-row card is clicked: the card at layout position 0 opens the movie
 * list for the row's API path, and every other card starts the player with the movie stored at the
 * bound position in the activity's third list. Both branches start activities from the clicked
 * view's context.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

/**
 * Click listener for a card in the third movie row: the first card opens
 * the full movie list, the others play the movie at the bound position.
 */
public final class AmClickListener implements View.OnClickListener
{
    public final AMActivity.ThirdMovieAdapter itemHolder;
    public final AMActivity.ThirdMovieViewHolder viewHolder;
    public final int position;

    public AmClickListener
    (
        AMActivity.ThirdMovieAdapter itemHolder,
        AMActivity.ThirdMovieViewHolder viewHolder,
        int position
    )
    {
        this.itemHolder = itemHolder;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        try
        {
            // Layout position picks the branch, while the list index comes from the position
            // captured when the listener was built.
            if (viewHolder.getLayoutPosition() == 0)
            {
                Intent movies = new Intent(v.getContext(), MultipleMovieDetails.class);
                movies.putExtra("SourceName", "Aha All Time Hit Movies");
                movies.putExtra("apiUrl", itemHolder.activity.thirdRowPath);
                v.getContext().startActivity(movies);
            }
            else
            {
                Intent popular_movies = new Intent(v.getContext(), MoviePlayerActivity.class);
                popular_movies.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Both extras read the same entry, e.g. a card bound at position 3 passes
                // mMovieList3.get(3) and its video URL; if the list has shrunk, get throws and the
                // catch below logs it, so the click does nothing.
                popular_movies.putExtra("movies", itemHolder.activity.mMovieList3.get(position));
                popular_movies.putExtra("finalUrl", itemHolder.activity.mMovieList3.get(position).getVideo());
                v.getContext().startActivity(popular_movies);
            }
        }
        catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }
    }
}
