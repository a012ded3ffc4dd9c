package co.solridor.myfirstapp;

import java.util.HashSet;
import java.util.Set;

import unnamed.ContentList;
import unnamed.DocumentSnapshotImpl;
import unnamed.ListCallback;
import unnamed.Task;

public final class MultipleMovieIdsCallback implements ListCallback<ContentList> {
    public final MultipleMovieDetails activity;

    public MultipleMovieIdsCallback(MultipleMovieDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Task<ContentList> task) {
        if (!task.isSuccessful() || task.getResult() == null) return;

        Set<String> favorites = new HashSet<>();
        for (DocumentSnapshotImpl document : task.getResult()) {
            String id = document.getDocumentId();
            favorites.add(id);
        }
        if (!activity.favoriteKeys.equals(favorites)) {
            activity.favoriteKeys.clear();
            activity.favoriteKeys.addAll(favorites);
            MultipleMovieDetails.MovieAdapter adapter = activity.movieAdapter;
            if (adapter != null) {
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        }
    }
}
