/*
 * Click handler for the top row: the item at layout position 0 opens MultipleMovieDetails for the
 * activity's uid, and any other item opens the player for the movie at the stored position in
 * topRowList.
 */
package co.solridor.myfirstapp;

import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

public final class HotstarItemClickListener implements View.OnClickListener {
    public final HSMActivity.TopRowHolder itemHolder;
    public final HSMActivity.TopRowAdapter activityHolder;
    public final int position;

    public HotstarItemClickListener(HSMActivity.TopRowAdapter holder, HSMActivity.TopRowHolder listener, int position) {
        this.activityHolder = holder;
        this.itemHolder = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The branch tests the live layout position, while the movie lookup below uses the
            // position captured when this listener was built.
            if (itemHolder.getLayoutPosition() == 0) {
                Intent intent = new Intent(view.getContext(), MultipleMovieDetails.class);
                intent.putExtra("SourceName", "Hotstar Telugu Movies");
                intent.putExtra("apiUrl", activityHolder.activity.uid);
                view.getContext().startActivity(intent);
            } else {
                Intent intent2 = new Intent(view.getContext(), MoviePlayerActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // An out-of-range position throws IndexOutOfBoundsException, which the catch below
                // logs instead of starting any activity.
                intent2.putExtra("movies", activityHolder.activity.topRowList.get(position));
                intent2.putExtra("finalUrl", activityHolder.activity.topRowList.get(position).getVideo());
                view.getContext().startActivity(intent2);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
