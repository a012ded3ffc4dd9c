/*
 * Handles clicks on the Malayalam movie row. The first layout slot opens MultipleMovieDetails for
 * the row's source by its API path; any other card starts MoviePlayerActivity with that movie and
 * its decrypted video URL.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

public final class MovieClickListener5 implements View.OnClickListener {

    public final ESActivity.MalayalamAdapter movieHolder;
    public final ESActivity.MalayalamViewHolder sourceHolder;
    public final int position;

    public MovieClickListener5(ESActivity.MalayalamAdapter movieHolder, ESActivity.MalayalamViewHolder sourceHolder, int position) {
        this.movieHolder = movieHolder;
        this.sourceHolder = sourceHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // The slot check reads the live layout position, while the movie lookup below uses the
            // position captured at construction.
            if (sourceHolder.getLayoutPosition() == 0) {
                Intent intent = new Intent(view.getContext(), MultipleMovieDetails.class);
                intent.putExtra("SourceName", "Einthusan Malayalam Movies");
                intent.putExtra("apiUrl", movieHolder.activity.malayalamPath);
                view.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                // CLEAR_TOP finishes activities above an existing player instance in the task
                // instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("movies", movieHolder.activity.malayalamItems.get(position));
                intent.putExtra("finalUrl", movieHolder.helper.decrypt(movieHolder.activity.malayalamItems.get(position).getVideo()));
                view.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
