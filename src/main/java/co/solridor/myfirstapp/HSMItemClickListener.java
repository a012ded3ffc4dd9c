/*
 * Opens a screen for a tapped item in HSMActivity's bottom row. The holder's layout position picks
 * the case. Position 0 opens MultipleMovieDetails with a fixed source name and the activity's uid1
 * as API URL. Any other position starts MoviePlayerActivity with the movie from bottomRowList at
 * the constructor-given position and that movie's video URL.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

public final class HSMItemClickListener implements View.OnClickListener {
    public final HSMActivity.BottomRowAdapter holder;
    public final HSMActivity.BottomRowHolder itemHolder;
    public final int position;

    // Constructor to pass dependencies
    public HSMItemClickListener(HSMActivity.BottomRowAdapter holder, HSMActivity.BottomRowHolder itemHolder, int position) {
        this.holder = holder;
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int type;

        // Get the position of the ViewHolder
        try {
            // Only the choice of screen uses the layout position; the list lookup below uses the
            // stored position.
            type = itemHolder.getLayoutPosition();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }

        try {
            if (type == 0) {
                Intent i = new Intent(v.getContext(), MultipleMovieDetails.class);
                i.putExtra("SourceName", "Hotstar Multiplex Movies");
                i.putExtra("apiUrl", this.holder.activity.uid1);
                v.getContext().startActivity(i);
            } else {
                Intent intent = new Intent(v.getContext(), MoviePlayerActivity.class);
                // CLEAR_TOP closes activities above a player already running in the task rather
                // than stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("movies", this.holder.activity.bottomRowList.get(position));
                intent.putExtra("finalUrl", this.holder.activity.bottomRowList.get(position).getVideo());
                v.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
