/*
 * Syncs the activity's favoriteKeys with the document IDs returned by a Firestore query. The set
 * is replaced and every adapter row is refreshed only when the IDs differ, so an unchanged result
 * causes no redraw.
 */
package co.solridor.myfirstapp;

import java.util.HashSet;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TorMovieListCallback implements OnCompleteListener<QuerySnapshot> {

    public final TorMultiMovieDetails activity;

    public TorMovieListCallback(TorMultiMovieDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            HashSet<String> ids = new HashSet<>();
            for (QueryDocumentSnapshot doc : task.getResult()) {
                ids.add(doc.getId());
            }

            // Set equality ignores order. A failed task leaves the keys untouched, but a
            // successful query with no documents gives an empty set and clears them.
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
