package co.solridor.myfirstapp;

import java.util.HashSet;

import unnamed.ContentList;
import unnamed.DocumentSnapshotImpl;
import unnamed.ListCallback;
import unnamed.Vf0;

/**
 * Keeps the activity's favorite key set in step with the fetched list.
 */
public final class TorMovieListCallback implements ListCallback<ContentList> {

    public final TorMultiMovieDetails activity;

    public TorMovieListCallback(TorMultiMovieDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Vf0<ContentList> task) {
        // A failed task or a null result leaves the current favorites untouched.
        if (task.n() && task.j() != null) {
            HashSet<String> ids = new HashSet<>();
            for (DocumentSnapshotImpl doc : task.j()) {
                ids.add(doc.getKey());
            }

            // The set is replaced and the adapter refreshed only when the keys differ, so an
            // unchanged result causes no redraw.
            if (!activity.favoriteKeys.equals(ids)) {
                activity.favoriteKeys.clear();
                activity.favoriteKeys.addAll(ids);

                if (activity.movieAdapter != null) {
                    activity.movieAdapter.notifyItemRangeChanged(0, activity.movieAdapter.getItemCount());
                }
            }
        }
    }
}
