package co.solridor.myfirstapp;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Syncs favoriteKeys with the document ids returned by a favorites query.
 */
public final class TorFavoritesListener implements OnCompleteListener<QuerySnapshot> {
    public final TorMultiMovieDetails activity;

    public TorFavoritesListener(TorMultiMovieDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        // A failed task or a null result leaves the current keys untouched.
        if (task.isSuccessful() && task.getResult() != null) {
            Set<String> keySet = new HashSet<>();
            Iterator<QueryDocumentSnapshot> iterator = task.getResult().iterator();
            while (iterator.hasNext()) {
                keySet.add(iterator.next().getId());
            }
            TorMultiMovieDetails target = this.activity;
            // Contents are replaced in place, and the adapter is refreshed only when the set
            // actually changed.
            if (!target.favoriteKeys.equals(keySet)) {
                target.favoriteKeys.clear();
                target.favoriteKeys.addAll(keySet);
                TorMultiMovieDetails.MovieAdapter adapter = target.movieAdapter;
                // If the adapter does not exist yet, the keys are still stored.
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }
            }
        }
    }
}
