/*
 * Turns a JSON array of file entries into Movie objects for TorMultiMovieDetails and then opens
 * the file list. Each entry supplies only a name and a url; both go through appUtils.decrypt into
 * fileName and video, and every other field is copied from the activity's favoriteMovie. After the
 * loop the adapter is notified and the progress bar hidden. The focus index is reset to 0 and the
 * flags are set so the file list is active, not the movie list or search. The list is then shown
 * and scrolled to the top, and DelayedPostRunnable is posted for index 0.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.ToastHelper;
import unnamed.VolleyRequester;

public final class TorMultiMovieSourcesCallback implements VolleyRequester.JsonArrayCallback {

    public final  TorMultiMovieDetails activity;

    public TorMultiMovieSourcesCallback(TorMultiMovieDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray result) {

        for (int i = 0; i < result.length(); i++) {
            try {

                // fileCount is the full array length, including entries that fail to parse. It is
                // set inside the loop, so an empty array keeps the previous count.
                activity.fileCount = result.length();

                // optString gives "" for a missing name or url instead of throwing, and the
                // JSONException comes from getJSONObject when an element is not an object.
                final JSONObject json   = result.getJSONObject(i);
                final Movie      movie  = new Movie();
                movie.setSource(          activity.favoriteMovie.getSource()          );
                movie.setOriginal_source( activity.favoriteMovie.getOriginal_source() );
                movie.setName(            activity.favoriteMovie.getName()            );
                movie.setFileName(
                        activity.appUtils.decrypt(
                                json.optString("name")
                        )
                );
                movie.setLogo(            activity.favoriteMovie.getLogo()            );
                movie.setPlot(            activity.favoriteMovie.getPlot()            );
                movie.setYear(            activity.favoriteMovie.getYear()            );
                movie.setGenre(           activity.favoriteMovie.getGenre()           );
                movie.setCast(            activity.favoriteMovie.getCast()            );
                movie.setDirector(        activity.favoriteMovie.getDirector()        );
                movie.setVideo(
                        activity.appUtils.decrypt(
                                json.optString("url")
                        )
                );
                movie.setWv_url(          activity.favoriteMovie.getWv_url()          );
                movie.setExtn(            activity.favoriteMovie.getExtn()            );
                movie.setSec(             activity.favoriteMovie.getSec()             );
                movie.setHeaders(         activity.favoriteMovie.getHeaders()         );
                activity.files.add(movie);
            } catch (JSONException e) {
                // Each failing element shows its own toast. The loop still continues, and the list
                // opens with the entries that parsed.
                if (activity.progressBar.isShown()) {
                    activity.progressBar.setVisibility(View.GONE);
                }
                ToastHelper.showError(
                         activity, "Source Error"
                ).show();
                e.printStackTrace();
            }
        }
        activity.fileAdapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
        activity.fileFocusIndex = 0;
        activity.movieListFocused   = false;
        activity.isSearchActive     = false;
        activity.isFileListOpen     = true;
        activity.fileListContainer.setVisibility(View.VISIBLE);
        final int i = activity.fileFocusIndex;
        activity.fileLayoutManager.smoothScrollToPosition( activity.fileRecycler, null, i );
        // The runnable is posted to mainHandler, so it runs after this callback returns and after
        // the smooth scroll has started.
        activity.mainHandler.post( new DelayedPostRunnable( activity, i ) );
    }

    @Override
    public void onError(String error) {
        if (activity.progressBar.isShown()) {
            activity.progressBar.setVisibility(View.GONE);
        }
        ToastHelper.showError(
                activity, "Source Error"
        ).show();
    }
}
