/*
 * Click handler that starts MoviePlayerActivity for a slider entry of SLMActivity. It passes the
 * bound Movie and the video URL of the entry at the stored index.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import unnamed.Movie;

public final class SlmPlayClickListener implements View.OnClickListener {
    public final SLMActivity.SliderAdapter holder;
    public final Movie item;
    public final int index;
    public SlmPlayClickListener(SLMActivity.SliderAdapter h, Movie i, int j) { holder = h; item = i; index = j; }

    @Override
    public final void onClick(View view) {
        try {
                Intent intent = new Intent(view.getContext(), MoviePlayerActivity.class);
                // If a MoviePlayerActivity is already in the task, the activities above it are
                // finished first.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("movies", item);
                // The URL comes from sliderEntries at index, not from item. An index past the end
                // of the list throws IndexOutOfBoundsException, which is caught below, and nothing
                // starts.
                intent.putExtra("finalUrl", holder.sliderEntries.get(index).getVideo());
                view.getContext().startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
