/*
 * Firestore completion listener that syncs MovieDetails' favoriteKeys with the ids of the
 * documents in the query result. It redraws the movie list only when that set of ids changed.
 */
package co.solridor.myfirstapp;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class MovieSetCallback
        implements
        OnCompleteListener<QuerySnapshot>
{
    public final MovieDetails activity;

    public MovieSetCallback(MovieDetails activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        // A failed task or a null result leaves favoriteKeys and the list unchanged.
        if (task.isSuccessful() && task.getResult() != null) {
            Set keys = new HashSet();
            Iterator<QueryDocumentSnapshot> iterator = task.getResult().iterator();

            while(iterator.hasNext()) {
                QueryDocumentSnapshot snapshot = iterator.next();
                keys.add(snapshot.getId());
            }

            // Comparing sets means the same ids in any order skip the rebind. Only a real change
            // clears favoriteKeys, copies the new ids in, and redraws every row from 0 to the item
            // count.
            if (!this.activity.favoriteKeys.equals(keys)) {
                this.activity.favoriteKeys.clear();
                this.activity.favoriteKeys.addAll(keys);
                MovieDetails.MovieAdapter adapter = this.activity.movieAdapter;
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }
            }

        }
    }
}
