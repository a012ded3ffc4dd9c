/*
 * Handles clicks on top-row movie cards. The first card by layout position opens a multi-movie
 * details screen with a fixed title and the activity's topRowPath. Any other card opens the player
 * with the movie from topMovieList at the bound position and that movie's video URL.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

public final class SlmMovieClickListener implements View.OnClickListener {
    public final SLMActivity.TopRowAdapter owner;
    public final SLMActivity.TopRowHolder holder;
    public final int position;

    public SlmMovieClickListener(SLMActivity.TopRowAdapter owner, SLMActivity.TopRowHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        int position = this.position;

        try {

            // Layout position is read at click time to choose the route, while the movie is looked
            // up by the bind-time position.
            int c = holder.getLayoutPosition();
            SLMActivity.TopRowAdapter owner = this.owner;

            if (c == 0) {

                Intent intent = new Intent(v.getContext(), MultipleMovieDetails.class);
                intent.putExtra("SourceName", "Sonyliv Exclusives");
                intent.putExtra("apiUrl", owner.activity.topRowPath);
                v.getContext().startActivity(intent);

            } else {

                Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                // CLEAR_TOP reuses a player already in the task rather than stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("movies", owner.activity.topMovieList.get(position));
                intent.putExtra("finalUrl", owner.activity.topMovieList.get(position).getVideo());
                v.getContext().startActivity(intent);
            }

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
