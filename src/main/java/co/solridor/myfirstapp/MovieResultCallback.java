/*
 * Fills TorMovieDetails from a Firestore query. On success with at least one document, each
 * document becomes a Movie appended to movieList with its own insert notification, the loading bar
 * is hidden and the search and content views are shown. A failed task or an empty result instead
 * reveals returnButtonRef and hides the loading bar.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.Button;

import java.util.Iterator;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import unnamed.Movie;
import com.google.android.gms.tasks.Task;

public final class MovieResultCallback implements OnCompleteListener<QuerySnapshot> {
    public final TorMovieDetails activity;

    public MovieResultCallback(TorMovieDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        // The result is read only after success, because getResult on a failed task throws.
        if (task.isSuccessful()) {
            QuerySnapshot result = task.getResult();
            if (!result.isEmpty()) {
                Iterator<QueryDocumentSnapshot> it = task.getResult().iterator();
                while(it.hasNext()) {
                    DocumentSnapshot document = it.next();
                    // Takes the total document count, e.g. 7 for seven documents, which is the
                    // same value on every pass.
                    activity.columnCount= result.size();
                    final Movie movie = new Movie();
                    movie.setSource(document.getString("source"));
                    movie.setOriginal_source(document.getString("original_source"));
                    movie.setName(document.getString("name"));
                    movie.setLogo(document.getString("logo"));
                    movie.setPlot(document.getString("plot"));
                    movie.setYear(document.getString("year"));
                    movie.setLang("");
                    movie.setGenre(document.getString("genre"));
                    movie.setCast(document.getString("cast"));
                    movie.setDirector(document.getString("director"));
                    movie.setVideo(document.getString("video"));
                    movie.setWv_url(document.getString("wv_url"));
                    movie.setExtn(document.getString("extn"));
                    movie.setSec(document.getString("sec"));
                    // getString returns null for a missing field, so such a field ends up null on
                    // the Movie; the document is still added.
                    movie.setHeaders(document.getString("headers"));
                    activity.movieList.add(movie);
                    // The insert is reported at the new last index after each add, e.g. the third
                    // document triggers an insert at index 2, so list and adapter stay in step one
                    // item at a time.
                    activity.movieAdapter.notifyItemInserted(activity.movieList.size() - 1);
                    activity.loadingBar.setVisibility(View.GONE);
                    activity.searchContainer.setVisibility(View.VISIBLE);
                    activity.contentLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
        // Failed or empty result: show the fallback button
        ((Button) activity.findViewById(R.id.returnButtonRef)).setVisibility(View.VISIBLE);
        activity.loadingBar.setVisibility(View.GONE);
    }
}
