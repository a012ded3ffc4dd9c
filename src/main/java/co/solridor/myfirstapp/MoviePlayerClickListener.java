/*
 * Starts the movie player when a banner item is clicked. It passes the bound movie and the video
 * string of the adapter list entry at the stored position. If that position falls outside the
 * list, the IndexOutOfBoundsException is logged and nothing opens.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import unnamed.Movie;

public final class MoviePlayerClickListener implements View.OnClickListener {
    public final HSMActivity.BannerAdapter holder;
    public final Movie movie;
    public final int position;

    public MoviePlayerClickListener(HSMActivity.BannerAdapter bannerAdapter, Movie movie, int position) {
        this.holder = bannerAdapter;
        this.movie = movie;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
            // With CLEAR_TOP, a player already in the task is brought forward and the activities
            // above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("movies", this.movie);
            intent.putExtra("finalUrl", this.holder.list.get(this.position).getVideo());
            view.getContext().startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
