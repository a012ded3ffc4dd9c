package co.solridor.myfirstapp;

import android.view.View;
import android.widget.Button;

import unnamed.ContentList;
import unnamed.DocumentSnapshotImpl;
import unnamed.ListCallback;
import unnamed.Movie;
import unnamed.Task;

/**
 * Builds the movie list from the loaded documents, or shows the retry button when there is nothing
 * to show.
 */
public final class Global1MoviesLoadCallback implements ListCallback<ContentList>{

    public final Global1MoviesActivity activity;

    public Global1MoviesLoadCallback(Global1MoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void k(Task<ContentList> task) {
        // When n() is false or j() is empty, only the retry button appears and the loading bar is
        // hidden. The filter and content layouts are left as they were.
        if (task.n()) {
            if (!task.j().isEmpty()) {
                for (DocumentSnapshotImpl document : task.j()) {
                    final Movie item = new Movie();
                    item.setSource(document.d("source"));
                    item.setOriginal_source(document.d("original_source"));
                    item.setName(document.d("name"));
                    item.setLogo(document.d("logo"));
                    item.setPlot(document.d("plot"));
                    item.setYear(document.d("year"));
                    // lang is always blank for items from this loader.
                    item.setLang("");
                    item.setGenre(document.d("genre"));
                    item.setCast(document.d("cast"));
                    item.setDirector(document.d("director"));
                    item.setVideo(document.d("video"));
                    item.setWv_url(document.d("wv_url"));
                    item.setExtn(document.d("extn"));
                    item.setSec(document.d("sec"));
                    item.setHeaders(document.d("headers"));
                    // Items are appended, so anything already in movies is kept.
                    activity.movies.add(item);
                }
                activity.movieAdapter.notifyDataSetChanged();
                // displayedMovies becomes the same list object as movies, so later changes through
                // either name show in both.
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
