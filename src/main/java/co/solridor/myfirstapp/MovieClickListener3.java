/*
 * Opens the next screen when a row of the Hindi list is clicked. The row at layout position 0
 * opens the multi-movie grid for the whole Hindi source. Any other row starts the player for the
 * movie at the position captured when this listener was created. The adapter's activity and helper
 * are read on every click, so both must be set before a row can be clicked.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

public final class MovieClickListener3 implements View.OnClickListener {
    public final ESActivity.HindiAdapter group; // Reference to the adapter
    public final ESActivity.HindiViewHolder holder; // Reference to the view holder
    public final int position; // Position of the clicked item
    public MovieClickListener3(ESActivity.HindiAdapter adapt,ESActivity.HindiViewHolder holderFirst, int adapterPosition) {

        group = adapt;
        holder = holderFirst;
        position = adapterPosition;
    }
    @Override
    public final void onClick(View v) {
        try {
            // The item lookups below use the position fixed at construction, not the holder's
            // position at click time.
            final int getPosition = position;
            try {
                // Layout position is read at click time, so whichever row is currently first opens
                // the grid.
                if (holder.getLayoutPosition() == 0) {
                    Intent intent2 = new Intent(v.getContext(), MultipleMovieDetails.class);
                    // The grid screen puts SourceName in its search hint and builds its request
                    // URL from apiUrl.
                    intent2.putExtra("SourceName", "Einthusan Hindi Movies");
                    intent2.putExtra("apiUrl", group.activity.hindiPath);
                    v.getContext().startActivity(intent2);
                } else {
                    Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                    // CLEAR_TOP reuses a player already in the task and clears the activities
                    // above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("movies", group.activity.hindiItems.get(getPosition));
                    String encryptedPath = group.activity.hindiItems.get(getPosition).getVideo();
                    // Only the decrypted path is passed, as finalUrl, next to the whole Movie
                    // under movies.
                    String decryptedPath = group.helper.decrypt(encryptedPath);
                    intent.putExtra("finalUrl", decryptedPath);
                    v.getContext().startActivity(intent);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
