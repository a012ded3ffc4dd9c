package co.solridor.myfirstapp;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import unnamed.Movie;

/**
 * Fills the movies screen with the user's favourite movies, newest first as queried, and reveals the content
 * views; with no favourites (or a failed read) only the loading bar is hidden.
 */
public final class MovieListCallback implements OnCompleteListener<QuerySnapshot> {

    public final MovieDetails activity;

    public MovieListCallback(MovieDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful() && !task.getResult().isEmpty()) {
            for (QueryDocumentSnapshot document : task.getResult()) {
                Movie item = new Movie();
                item.setSource(document.getString("source"));
                item.setOriginal_source(document.getString("original_source"));
                item.setName(document.getString("name"));
                item.setLogo(document.getString("logo"));
                item.setPlot(document.getString("plot"));
                item.setYear(document.getString("year"));
                item.setGenre(document.getString("genre"));
                item.setCast(document.getString("cast"));
                item.setDirector(document.getString("director"));
                item.setLang(document.getString("lang"));
                item.setVideo(document.getString("video"));
                item.setWv_url(document.getString("wv_url"));
                item.setExtn(document.getString("extn"));
                item.setSec(document.getString("sec"));
                item.setHeaders(document.getString("headers"));
                activity.allMovies.add(item);
            }
            activity.movieAdapter.notifyDataSetChanged();
            activity.searchContainer.setVisibility(View.VISIBLE);
            activity.rootLayout.setVisibility(View.VISIBLE);
        }
        activity.loadingBar.setVisibility(View.GONE);
    }
}
