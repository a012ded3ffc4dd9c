/*
 * Handles a JSON movie response for Global1MoviesActivity, tied to the request id the callback was
 * built with. A response whose id still matches activity.requestId turns each entry of its "data"
 * array that has a non-empty source into a Movie appended to the activity's list. The callback
 * then shows either the retry button or the content layout. It refreshes the adapter, aliases
 * displayedMovies to movies and hides the search loading bar. An error response with a matching id
 * only hides that bar.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.Button;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class  Global1MoviesResponseCallback implements VolleyRequester.JsonObjectCallback {

    public final Global1MoviesActivity activity;
    /**
     * This id is captured when the callback is built and is compared with activity.requestId in
     * both onSuccess and onError.
     */
    public final int position;
    /**
     * The button may be null, and in that case it is never shown.
     */
    public final Button button;

    public Global1MoviesResponseCallback(Global1MoviesActivity activity, int position, Button button) {
        this.activity = activity;
        this.position = position;
        this.button = button;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        // Ignore responses to requests that are no longer current
        if (position != activity.requestId) return;
        try {
            JSONArray array = response.optJSONArray("data");
            // A missing or non-array "data" value leaves an empty array, so the visibility,
            // adapter and loading-bar updates still run.
            if (array == null) {
                array = new JSONArray();
            }
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject object = array.getJSONObject(i);
                    // Entries without a source are skipped. name is read with getString, so an
                    // entry lacking name throws and the inner catch skips it.
                    if (object.optString("source").isEmpty()) continue;
                    Movie movie = new Movie();
                    movie.setSource(object.getString("source"));
                    movie.setOriginal_source(object.optString("original_source", ""));
                    movie.setName(object.getString("name"));
                    movie.setLogo(object.optString("logo", ""));
                    movie.setPlot(object.optString("plot", ""));
                    movie.setYear(object.optString("year", ""));
                    movie.setGenre(object.optString("genre", ""));
                    movie.setCast(object.optString("cast", ""));
                    movie.setDirector(object.optString("director", ""));
                    movie.setVideo(object.optString("video", ""));
                    movie.setWv_url(object.optString("wv_url", ""));
                    movie.setExtn(object.optString("extn", ""));
                    movie.setSec(object.optString("sec", ""));
                    movie.setHeaders(object.optString("headers", ""));
                    // lang is set only for DubHub and Anime sources, compared case-insensitively.
                    // setLang is never called for other movies.
                    if (object.optString("source").equalsIgnoreCase("DubHub") || object.optString("source").equalsIgnoreCase("Anime")) {
                        movie.setLang(object.optString("lang", ""));
                    }
                    activity.movies.add(movie);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The check covers the whole list, including items from earlier responses, so the
            // button appears only when nothing has loaded.
            if (activity.movies.isEmpty() && button != null) {
                button.setVisibility(View.VISIBLE);
            } else if (!activity.movies.isEmpty()) {
                activity.contentLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These lines run even after an unexpected exception in the block above, so a current
        // response always refreshes the adapter and hides the loading bar.
        activity.movieAdapter.notifyDataSetChanged();
        activity.displayedMovies = activity.movies;
        if (activity.searchLoadingBar != null) {
            activity.searchLoadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onError(String error) {
        // A current error only hides the loading bar. The retry button and content layout are left
        // as they were.
        if (position != activity.requestId) {
            return;
        }
        if (activity.searchLoadingBar != null) {
            activity.searchLoadingBar.setVisibility(View.GONE);
        }
    }
}
