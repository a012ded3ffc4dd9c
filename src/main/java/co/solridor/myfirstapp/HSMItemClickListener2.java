/*
 * Handles clicks on a middle-row item, choosing the action by the holder's current layout
 * position. The first slot opens the listing screen for the whole source, passing a source name
 * and the activity's API address. Any other slot starts the player with the movie, and its video
 * link, taken from the activity's middle-row list. That lookup uses the position captured when the
 * listener was made.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

public final class HSMItemClickListener2 implements View.OnClickListener {
    public final HSMActivity.MiddleRowAdapter outerAdapter;
    public final HSMActivity.MiddleRowHolder itemHolder;
    public final int position;

    public HSMItemClickListener2(HSMActivity.MiddleRowAdapter outerAdapter, HSMActivity.MiddleRowHolder itemHolder, int position) {
        this.outerAdapter = outerAdapter;
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int position = this.position;
        try {
            // The slot is read fresh at click time. The list lookup below instead uses the stored
            // position, so a row that has moved is still looked up by the index it was bound with.
            int adapterPosition = itemHolder.getLayoutPosition();
            HSMActivity.MiddleRowAdapter adapter = this.outerAdapter;
            try {
                // The first item opens the full source listing
                if (adapterPosition == 0) {
                    Intent intent = new Intent(view.getContext(), MultipleMovieDetails.class);
                    var activity = adapter.activity;
                    intent.putExtra("SourceName", "Hotstar DisneyPlus Movies");
                    intent.putExtra("apiUrl", activity.uidt2);
                    view.getContext().startActivity(intent);
                    return;
                }
                Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                // If a player screen is already in the task, the screens above it are closed and
                // it receives this intent instead of a second player being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("movies", adapter.activity.middleRowList.get(position));
                intent.putExtra("finalUrl", adapter.activity.middleRowList.get(position).getVideo());
                view.getContext().startActivity(intent);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
