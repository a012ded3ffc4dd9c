/*
 * Handles a click on a movie in the details grid. If the details panel is showing, the click only
 * hides it. Otherwise it clears the file list, shows this row's progress bar and starts the
 * request chain that continues in ImdbIdCallback, MovieMetaCallback and MovieSourceCallback. The
 * new ApiClient is stored on the activity, so the next step sends its request through the same
 * client.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.ProgressBar;

import java.util.Calendar;
import java.util.List;

import unnamed.ApiClient;
import unnamed.FirebaseHelper;
import unnamed.Movie;

public final class MovieClickListener8 implements View.OnClickListener {
    public final WLMoviesDetails.MovieAdapter detailsHolder;
    public final WLMoviesDetails.MovieViewHolder hostHolder;
    public final int position;
    public final Movie movie;

    public MovieClickListener8(WLMoviesDetails.MovieAdapter detailsHolder, WLMoviesDetails.MovieViewHolder hostHolder, int n, Movie movie) {
        this.detailsHolder = detailsHolder;
        this.hostHolder = hostHolder;
        this.position = n;
        this.movie = movie;
    }

    @Override
    public final void onClick(View view) {
        WLMoviesDetails.MovieAdapter movieAdapter = this.detailsHolder;
        ProgressBar progressBar;
        try {
            // The progress bar of the clicked row is also stored on the adapter, so the adapter
            // keeps the bar of the row clicked most recently.
            progressBar = movieAdapter.progressBar = this.hostHolder.rowView.findViewById(R.id.episode_progress);
        }
        catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }
        WLMoviesDetails outer = movieAdapter.outer;
        try {
            // 8 is View.GONE; the same variable is reused below for the year.
            int n = 8;
            if (progressBar.isShown()) {
                movieAdapter.progressBar.setVisibility(n);
            }
            if (outer.detailsLayout.isShown()) {
                outer.detailsLayout.setVisibility(n);
            } else {
                List<Movie> fileList = outer.fileList;
                if (fileList != null) {
                    if (!fileList.isEmpty()) {
                        int n2 = outer.fileList.size();
                        outer.fileList.clear();
                        // The size is read before clear() so that the removal notice covers every
                        // old item.
                        outer.fileAdapter.notifyItemRangeRemoved(0, n2);
                    }
                }
                movieAdapter.progressBar.setVisibility(View.VISIBLE);
                // Calendar field 1 is YEAR, so n becomes the current year, which is later compared
                // against the title's release year.
                n = Calendar.getInstance().get(1);
                outer.catalogLoader = new ApiClient(movieAdapter.context);
                ApiClient apiClient = outer.catalogLoader;
                apiClient.request(FirebaseHelper.decrypt("") + outer.filteredMovies.get(this.position).getVideo() + FirebaseHelper.decrypt(""), new ImdbIdCallback(this, n));
            }
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            indexOutOfBoundsException.printStackTrace();
        }
    }
}
