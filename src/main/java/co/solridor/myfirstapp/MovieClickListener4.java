/*
 * Handles clicks on the Kannada list in ESActivity. The item in the first layout slot opens
 * MultipleMovieDetails with the Kannada API path; any other item opens MoviePlayerActivity with
 * the Movie at the bound position and its video URL passed through helper.decrypt. An out-of-range
 * position is caught and only logged, so such a click does nothing.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

public final class MovieClickListener4 implements View.OnClickListener {
    public final int position;
    public final ESActivity.KannadaAdapter parentHolder;
    public final ESActivity.KannadaViewHolder holder;

    public MovieClickListener4(
            ESActivity.KannadaAdapter parentHolder,
            ESActivity.KannadaViewHolder holder,
            int position
    ) {
        this.parentHolder = parentHolder;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The branch depends on the live layout position, while the movie lookup below uses
            // the position captured when the listener was built.
            if (holder.getLayoutPosition() == 0) {
                Intent i = new Intent(view.getContext(), MultipleMovieDetails.class);
                i.putExtra("SourceName", "Einthusan Kannada Movies");
                i.putExtra("apiUrl", parentHolder.activity.kannadaPath);
                view.getContext().startActivity(i);
            } else {
                Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse a MoviePlayerActivity already in the
                // task and close the activities above it, instead of stacking a second player.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.putExtra("movies", parentHolder.activity.kannadaItems.get(position));
                String videoUrl = parentHolder.activity.kannadaItems.get(position).getVideo();
                intent.putExtra("finalUrl", parentHolder.helper.decrypt(videoUrl));
                view.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
