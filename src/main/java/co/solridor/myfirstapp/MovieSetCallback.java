package co.solridor.myfirstapp;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.ContentList;
import unnamed.DocumentSnapshotImpl;
import unnamed.ListCallback;
import unnamed.Vf0;

/**
 * Syncs favoriteKeys with the keys in the completed task result.
 */
public final class MovieSetCallback
        implements
        ListCallback<ContentList>
{
    public final MovieDetails activity;

    public MovieSetCallback(MovieDetails activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Vf0<ContentList> task) {
        // Nothing changes unless task.n() holds and task.j() is non-null.
        if (task.n() && task.j() != null) {
            Set keys = new HashSet();
            Iterator<DocumentSnapshotImpl> iterator = task.j().iterator();

            while(iterator.hasNext()) {
                DocumentSnapshotImpl snapshot = iterator.next();
                // The HashSet collapses duplicate keys.
                keys.add(snapshot.getKey());
            }

            // Set equality ignores order, so the adapter is touched only when membership actually
            // changes.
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
