/*
 * Rebuilds the activity's cache of favorite movie IDs from a Firestore query, taking each
 * document's ID as an entry. The adapter is refreshed only when the fetched set differs from the
 * cache, so an identical result causes no redraw. A failed or null result leaves the cache
 * untouched.
 */
package co.solridor.myfirstapp;

import java.util.HashSet;
import java.util.Set;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class MultipleMovieIdsCallback implements OnCompleteListener<QuerySnapshot> {
    public final MultipleMovieDetails activity;

    public MultipleMovieIdsCallback(MultipleMovieDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (!task.isSuccessful() || task.getResult() == null) return;

        Set<String> favorites = new HashSet<>();
        for (QueryDocumentSnapshot document : task.getResult()) {
            String id = document.getId();
            favorites.add(id);
        }
        if (!activity.favoriteMoviesCache.equals(favorites)) {
            activity.favoriteMoviesCache.clear();
            activity.favoriteMoviesCache.addAll(favorites);
            MultipleMovieDetails.MovieAdapter adapter = activity.movieAdapter;
            if (adapter != null) {
                // Every item is marked changed because any row's favorite state may have flipped.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        }
    }
}
