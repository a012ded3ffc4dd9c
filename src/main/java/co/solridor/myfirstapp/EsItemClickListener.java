/*
 * Handles a click on a Tamil row item. The item at layout position 0 opens a listing screen for
 * the whole source, using the activity's tamilPath as the API URL. Any other item starts the movie
 * player with the movie from the activity's tamilItems list and a playback URL taken from that
 * movie's video value through the adapter helper's decrypt method. An IndexOutOfBoundsException
 * from the list is logged, so a stale position opens nothing.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

public final class EsItemClickListener implements View.OnClickListener {
    public final ESActivity.TamilAdapter holder;
    public final ESActivity.TamilViewHolder state;
    public final int position;

    public EsItemClickListener(ESActivity.TamilAdapter tamilAdapter, ESActivity.TamilViewHolder tamilViewHolder, int position) {
        this.holder = tamilAdapter;
        this.state = tamilViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int position = this.position;
        try {
            // The live layout position picks the branch, while the position stored at construction
            // picks the list item sent to the player.
            int holderPosition = this.state.getLayoutPosition();
            ESActivity.TamilAdapter tamilAdapter = this.holder;
            if (holderPosition == 0) {
                Intent intent = new Intent(view.getContext(), MultipleMovieDetails.class);
                intent.putExtra("SourceName", "Einthusan Tamil Movies");
                intent.putExtra("apiUrl", tamilAdapter.activity.tamilPath);
                view.getContext().startActivity(intent);
            } else {
                Intent intent2 = new Intent(view.getContext(), MoviePlayerActivity.class);
                // With CLEAR_TOP, a player activity already in the task is reused and the
                // activities above it are closed.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.putExtra("movies", tamilAdapter.activity.tamilItems.get(position));
                intent2.putExtra("finalUrl", tamilAdapter.helper.decrypt(tamilAdapter.activity.tamilItems.get(position).getVideo()));
                view.getContext().startActivity(intent2);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
