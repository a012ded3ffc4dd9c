/*
 * A Volley JSON array callback whose mode is fixed by the constructor used. The first constructor
 * sets only activity; the second sets only listener, view, selectedMovie and loadingBar; the third
 * sets only metaCallback. onSuccess and onError test listener first, then metaCallback, and
 * otherwise fall back to the movies screen, matching the fields each constructor fills. Each
 * success handler builds objects from the array, appends them to a list on the owning screen and
 * notifies that screen's adapter. The torrent-files branch can also start a second request to
 * resolve the link of a single file.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BadgeParser;
import unnamed.FirebaseHelper;
import unnamed.Movie;
import unnamed.ToastHelper;
import unnamed.VolleyRequester;

/**
 * Reads a JSON array of a source for one of three callers: the movies screen (one Movie per element, the content
 * views shown once an item is added), a torrent folder's files (one file per element; a single file is played at
 * once, several open the file list), or the quality rows of a movie's details (one stream per element).
 */
public final class MovieSourceCallback implements VolleyRequester.JsonArrayCallback {

    public final MovieDetails activity;
    public final View view;
    public final MovieDetailsClickListener2 listener;
    public final MovieMetaCallback metaCallback;
    /**
     * The movie at the holder's adapter position, captured at construction; every file entry
     * copies its metadata from it.
     */
    public final Movie selectedMovie;
    /**
     * The torrent screen's loading bar, captured at construction and hidden on completion or
     * error.
     */
    public final ProgressBar loadingBar;

    public MovieSourceCallback(MovieDetails activity) {
        this.activity = activity;
        this.view = null;
        this.listener = null;
        this.metaCallback = null;
        this.selectedMovie = null;
        this.loadingBar = null;
    }

    public MovieSourceCallback(MovieDetailsClickListener2 listener, View view) {
        this.activity = null;
        this.listener = listener;
        this.view = view;
        this.metaCallback = null;
        // Read when the click creates the callback, so the response applies to the movie that was
        // clicked even if the list changes before the response arrives.
        this.selectedMovie = listener.parent.details.filteredMovies.get(listener.holder.getAdapterPosition());
        this.loadingBar = listener.parent.loadingBar;
    }

    public MovieSourceCallback(MovieMetaCallback movieMetaCallback) {
        this.activity = null;
        this.view = null;
        this.listener = null;
        this.metaCallback = movieMetaCallback;
        this.selectedMovie = null;
        this.loadingBar = null;
    }

    /**
     * The dispatch order matches the constructors: listener set means torrent files, metaCallback
     * set means stream rows, and neither means the movies screen.
     */
    @Override public final void onSuccess(JSONArray response) {
        if (listener != null) {
            onFilesSuccess(response);
        } else if (metaCallback != null) {
            onStreamsSuccess(response);
        } else {
            onMoviesSuccess(response);
        }
    }

    @Override public final void onError(String error) {
        if (listener != null) {
            onFilesError(error);
        } else if (metaCallback != null) {
            onStreamsError(error);
        } else {
            // Errors of the movies screen hide the loading bar and show the button.
            Button button = activity.findViewById(R.id.main_media_frame);
            button.setVisibility(View.VISIBLE);
            activity.loadingBar.setVisibility(View.GONE);
        }
    }

    private void onMoviesSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                // Set to the full array length on every pass, e.g. 8 elements gives 8. The adapter
                // is told the index of each added movie.
                activity.gridColumns = response.length();
                JSONObject jsonObject = response.getJSONObject(i);
                Movie movie = new Movie();
                // Elements with a missing or empty source are not added; they restore the main
                // button and hide the loader instead, and the loop moves on to the next element.
                if(jsonObject.optString("source").isEmpty()) {
                    Button button = activity.findViewById(R.id.main_media_frame);
                    button.setVisibility(View.VISIBLE);
                    activity.loadingBar.setVisibility(View.GONE);
                } else {
                    // If any of these keys is missing, getString throws JSONException, so that
                    // element is logged and skipped while the rest are still read.
                    movie.setSource(jsonObject.getString("source"));
                    movie.setOriginal_source(jsonObject.getString("original_source"));
                    movie.setName(jsonObject.getString("name"));
                    movie.setLogo(jsonObject.getString("logo"));
                    movie.setPlot(jsonObject.getString("plot"));
                    movie.setYear(jsonObject.getString("year"));
                    movie.setGenre(jsonObject.getString("genre"));
                    movie.setCast(jsonObject.getString("cast"));
                    movie.setDirector(jsonObject.getString("director"));
                    movie.setVideo(jsonObject.getString("video"));
                    movie.setWv_url(jsonObject.getString("wv_url"));
                    movie.setExtn(jsonObject.getString("extn"));
                    movie.setSec(jsonObject.getString("sec"));
                    movie.setHeaders(jsonObject.getString("headers"));
                    // lang is read only for DubHub or Anime sources, compared ignoring case; other
                    // sources leave it unset.
                    if (jsonObject.getString("source").equalsIgnoreCase("DubHub") || jsonObject.getString("source").equalsIgnoreCase("Anime"))
                        movie.setLang(jsonObject.getString("lang"));
                    activity.allMovies.add(movie);
                    // Inserted at the last index: for example, a list of 3 movies becoming 4
                    // notifies position 3.
                    activity.movieAdapter.notifyItemInserted(activity.allMovies.size() - 1);
                    // The loader is hidden and the content shown after each added movie, so the
                    // first valid element already reveals the screen.
                    activity.loadingBar.setVisibility(View.GONE);
                    activity.searchContainer.setVisibility(View.VISIBLE);
                    activity.rootLayout.setVisibility(View.VISIBLE);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void onFilesSuccess(JSONArray response) {
        // Fixed at the array length. With 1 element that file is played at once; with more, the
        // list opens after the loop; with 0, neither happens and the loading bar is left as it is.
        int totalCount = response.length();
        for (int i = 0; i < response.length(); i++) {
            try {
                TorMultiMovieDetails.MovieAdapter p = listener.parent;

                p.details.fileCount = response.length();
                JSONObject movies = response.getJSONObject(i);

                Movie movie = new Movie();
                movie.setSource(selectedMovie.getSource());
                movie.setOriginal_source(selectedMovie.getOriginal_source());
                movie.setName(selectedMovie.getName());
                // Name and url come from the element, decrypted through the adapter's helper; all
                // other fields are copied from selectedMovie.
                movie.setFileName(p.helper
                        .decrypt(movies.optString("name")));
                movie.setLogo(selectedMovie.getLogo());
                movie.setPlot(selectedMovie.getPlot());
                movie.setYear(selectedMovie.getYear());
                movie.setGenre(selectedMovie.getGenre());
                movie.setCast(selectedMovie.getCast());
                movie.setDirector(selectedMovie.getDirector());
                movie.setVideo(p.helper
                        .decrypt(movies.optString("url")));
                movie.setWv_url(selectedMovie.getWv_url());
                movie.setExtn(selectedMovie.getExtn());
                movie.setSec(selectedMovie.getSec());
                movie.setHeaders(selectedMovie.getHeaders());
                // The id holds the selected movie's video value, not an id from the response.
                movie.setId(selectedMovie.getVideo());
                p.details.files.add(movie);

                // A single file is resolved and played directly
                if (totalCount <= 1) {
                    // Reached only for a single-element array. The decrypted url is joined with
                    // two further strings from the helper, and the fetched link is handed to
                    // MoviePlaybackCallback.
                    p.details.networkHelper
                            .fetchLink(p.helper
                                    .decrypt(movies.optString("url")) +
                                            p.helper
                                                    .decrypt("") +
                                            p.helper
                                                    .buildToken(),
                                    new MoviePlaybackCallback(this));
                }

            } catch (JSONException e) {
                // A bad element hides the loader and shows a toast, but the loop continues, so
                // several bad elements can show the toast more than once.
                if (loadingBar.isShown())
                    loadingBar.setVisibility(View.GONE);
                ToastHelper.showError(listener.parent.details, "Source Error").show();

                e.printStackTrace();
            }
        }

        // Several files: open the file list for the user to pick one
        if (totalCount > 1) {
            TorMultiMovieDetails.MovieAdapter p = listener.parent;
            p.details.fileAdapter.notifyDataSetChanged();
            p.details.searchBar.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);

            // The focus index is reset before it is read as the scroll target, so the list always
            // opens at position 0.
            p.details.fileFocusIndex = 0;
            // Focus state moves from the movie list and the search to the file list.
            p.details.movieListFocused = false;
            p.details.isSearchActive = false;
            p.details.isFileListOpen = true;
            p.details.fileListContainer.setVisibility(View.VISIBLE);

            int startPosition = p.details.fileFocusIndex;
            p.details.fileLayoutManager.smoothScrollToPosition(p.details.fileRecycler, null, startPosition);
            // Posted after the scroll request, passing the same start position to the runnable.
            p.details.mainHandler.post(new DelayedPostRunnable(p.details, startPosition));
        }
    }

    private void onFilesError(String error) {
        if (loadingBar.isShown())
            loadingBar.setVisibility(View.GONE);
        ToastHelper.showError(listener.parent.details, "Source Error").show();
    }

    private void onStreamsSuccess(JSONArray jSONArray) {
        MovieMetaCallback movieMetaCallback = this.metaCallback;
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                JSONObject jSONObject5 = jSONArray.getJSONObject(i);
                ImdbIdCallback imdbIdCallback2 = movieMetaCallback.idCallback;
                // Title and url are decrypted with FirebaseHelper, not with the adapter helper
                // used for files.
                String title = FirebaseHelper.decrypt(jSONObject5.optString("title"));
                String url = FirebaseHelper.decrypt(jSONObject5.optString("url"));
                BadgeParser.StreamInfo videoQuality = BadgeParser.parseStream(title);
                // The quality field of the parsed StreamInfo is overwritten with the decrypted url
                // before the row is stored.
                videoQuality.quality = url;
                imdbIdCallback2.movieClick.detailsHolder.outer.rowItems.add(videoQuality);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The grid progress is hidden once, after all elements are read, even if none parsed.
        movieMetaCallback.idCallback.movieClick.detailsHolder.outer.gridProgress.setVisibility(View.GONE);
        ImdbIdCallback imdbIdCallback3 = movieMetaCallback.idCallback;
        imdbIdCallback3.movieClick.detailsHolder.outer.rowAdapter.notifyDataSetChanged();
        // Focus is requested only when at least one row exists, and it is posted to the grid's
        // queue so that it runs after the notify call above.
        if (imdbIdCallback3.movieClick.detailsHolder.outer.rowItems.size() > 0) {
            imdbIdCallback3.movieClick.detailsHolder.outer.movieGrid.post(new FocusRequestRunnable(this));
        }
        imdbIdCallback3.movieClick.detailsHolder.outer.fileAdapter.notifyDataSetChanged();
        imdbIdCallback3.movieClick.detailsHolder.outer.overlayLayout.setVisibility(View.VISIBLE);
        imdbIdCallback3.movieClick.detailsHolder.progressBar.setVisibility(View.GONE);
    }

    private void onStreamsError(String s) {
        MovieMetaCallback movieMetaCallback = this.metaCallback;
        WLMoviesDetails.MovieAdapter movieAdapter = movieMetaCallback.idCallback.movieClick.detailsHolder;
        // On failure, the focus state moves from the list to the grid before the toast is shown.
        movieAdapter.outer.listFocused = false;
        movieAdapter.outer.gridFocused = true;
        ImdbIdCallback imdbIdCallback = movieMetaCallback.idCallback;
        // The holder's bar is hidden only if it is currently shown.
        if (movieAdapter.progressBar.isShown()) {
            imdbIdCallback.movieClick.detailsHolder.progressBar.setVisibility(View.GONE);
        }
        ToastHelper.showError(imdbIdCallback.movieClick.detailsHolder.outer, "Source Error").show();
    }
}
