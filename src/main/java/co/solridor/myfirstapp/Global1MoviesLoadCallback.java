/*
 * Receives the result of a Firestore query and turns each returned document into a Movie appended
 * to the activity's movies list. For a non-empty result it refreshes the adapter and makes
 * displayedMovies point at that same list. It then hides the loading bar and shows the filter and
 * content layouts. Each field is copied from the document field of the same name, except lang.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.Button;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import unnamed.Movie;
import com.google.android.gms.tasks.Task;

public final class Global1MoviesLoadCallback implements OnCompleteListener<QuerySnapshot>{

    public final Global1MoviesActivity activity;

    public Global1MoviesLoadCallback(Global1MoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        // When isSuccessful() is false or getResult() is empty, only the retry button appears and the loading bar is
        // hidden. The filter and content layouts are left as they were.
        if (task.isSuccessful()) {
            if (!task.getResult().isEmpty()) {
                // getString returns null for a field the document lacks, so a missing field is
                // stored as null rather than an empty string. No document is filtered out.
                for (QueryDocumentSnapshot document : task.getResult()) {
                    final Movie item = new Movie();
                    item.setSource(document.getString("source"));
                    item.setOriginal_source(document.getString("original_source"));
                    item.setName(document.getString("name"));
                    item.setLogo(document.getString("logo"));
                    item.setPlot(document.getString("plot"));
                    item.setYear(document.getString("year"));
                    // Language is always set to an empty string for these movies; it is never read
                    // from the document.
                    item.setLang("");
                    item.setGenre(document.getString("genre"));
                    item.setCast(document.getString("cast"));
                    item.setDirector(document.getString("director"));
                    item.setVideo(document.getString("video"));
                    item.setWv_url(document.getString("wv_url"));
                    item.setExtn(document.getString("extn"));
                    item.setSec(document.getString("sec"));
                    item.setHeaders(document.getString("headers"));
                    // The list is appended to without being cleared, so movies from an earlier
                    // completion stay in it.
                    activity.movies.add(item);
                }
                activity.movieAdapter.notifyDataSetChanged();
                // displayedMovies becomes the same list object, not a copy, so later changes to
                // movies show through it.
                activity.displayedMovies = activity.movies;
                if (activity.loadingBar != null) {
                    activity.loadingBar.setVisibility(View.GONE);
                }
                activity.filterLayout.setVisibility(View.VISIBLE);
                activity.contentLayout.setVisibility(View.VISIBLE);
            } else {
                activity.<Button>findViewById(R.id.retryButton).setVisibility(View.VISIBLE);
                if (activity.loadingBar != null) {
                    activity.loadingBar.setVisibility(View.GONE);
                }
            }
        } else {
            activity.<Button>findViewById(R.id.retryButton).setVisibility(View.VISIBLE);
            if (activity.loadingBar != null) {
                activity.loadingBar.setVisibility(View.GONE);
            }
        }
    }
}
