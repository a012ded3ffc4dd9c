/*
 * Opens the movie player when a banner item is clicked, passing the bound movie and a video URL
 * read from the adapter's item list.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import unnamed.Movie;

public final class AmMoviePlayClickListener implements View.OnClickListener {
    public final AMActivity.BannerAdapter owner;
    public final Movie movie;
    public final int position;

    public AmMoviePlayClickListener(AMActivity.BannerAdapter owner, Movie movie, int position) {
        this.owner = owner;
        this.movie = movie;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        try {
            Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP reuses a player already in the task and finishes the
            // activities above it, instead of stacking another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("movies", movie);
            // The URL is read from owner.items at the bind-time position, not from the movie
            // field; if that index is out of range, get throws and the click is only logged.
            intent.putExtra("finalUrl", owner.items.get(position).getVideo());
            v.getContext().startActivity(intent);

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
