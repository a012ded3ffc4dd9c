package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

/**
 * Click listener for a card in the third movie row: the first card opens
 * the full movie list, the others play the movie at the bound position.
 */
public final class AhaMoviesClickListener implements View.OnClickListener
{
    public final AMActivity.MovieAdapter itemHolder;
    public final AMActivity.MovieViewHolder viewHolder;
    public final int position;

    public AhaMoviesClickListener
    (
        AMActivity.MovieAdapter itemHolder,
        AMActivity.MovieViewHolder viewHolder,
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
            if (viewHolder.getLayoutPosition() == 0)
            {
                Intent movies = new Intent(v.getContext(), MultipleMovieDetails.class);
                movies.putExtra("SourceName", "Aha Movies");
                movies.putExtra("apiUrl", itemHolder.activity.firstRowPath);
                v.getContext().startActivity(movies);
            }
            else
            {
                Intent popular_movies = new Intent(v.getContext(), MoviePlayerActivity.class);
                popular_movies.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                popular_movies.putExtra("movies", itemHolder.activity.mMovieList1.get(position));
                popular_movies.putExtra("finalUrl", itemHolder.activity.mMovieList1.get(position).getVideo());
                v.getContext().startActivity(popular_movies);
            }
        }
        catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }
    }
}
