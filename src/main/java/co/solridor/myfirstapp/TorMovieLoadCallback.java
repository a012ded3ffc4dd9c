/*
 * Applies the answer of a movie search in TorMovieDetails. Only an answer whose request id still
 * matches searchVersion is used. Its "data" array becomes Movie entries appended to movieList, and
 * then the adapter is refreshed, loading is cleared, the loading bar is hidden and the search and
 * content views are shown. The error path also drops stale answers and only ends the loading
 * state.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class TorMovieLoadCallback implements VolleyRequester.JsonObjectCallback {
    public final TorMovieDetails activity;
    public final int requestId;

    public TorMovieLoadCallback(TorMovieDetails activity, int requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        // Ignore responses of outdated searches
        if (requestId != activity.searchVersion) return;
        // A missing or non-array "data" becomes an empty array, so the steps after the loop still
        // run and end the loading state.
        JSONArray array = response.optJSONArray("data");
        if (array == null) array = new JSONArray();
        // Cleared on every accepted answer, whatever its size.
        activity.hasMore = false;
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject object = array.getJSONObject(i);
                Movie movie = new Movie();
                // optString returns "" for a missing key and does not throw, so only getJSONObject
                // on a non-object element reaches the catch, which skips just that element.
                movie.setSource(object.optString("source"));
                movie.setOriginal_source(object.optString("original_source"));
                movie.setName(object.optString("name"));
                movie.setLogo(object.optString("logo"));
                movie.setPlot(object.optString("plot"));
                movie.setYear(object.optString("year"));
                movie.setGenre(object.optString("genre"));
                movie.setCast(object.optString("cast"));
                movie.setDirector(object.optString("director"));
                movie.setVideo(object.optString("video"));
                movie.setWv_url(object.optString("wv_url"));
                movie.setExtn(object.optString("extn"));
                movie.setSec(object.optString("sec"));
                movie.setHeaders(object.optString("headers"));
                // The source is compared ignoring case, e.g. "anime" matches; movies from other
                // sources keep lang unset.
                if (object.optString("source").equalsIgnoreCase("DubHub") ||
                        object.optString("source").equalsIgnoreCase("Anime")) {
                    movie.setLang(object.optString("lang"));
                }
                activity.movieList.add(movie);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        activity.movieAdapter.notifyDataSetChanged();

        activity.loading = false;
        if (activity.loadingBar != null) {
            activity.loadingBar.setVisibility(View.GONE);
        }
        activity.searchContainer.setVisibility(View.VISIBLE);
        activity.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(String error) {
        // Uses the same stale check as onSuccess, so an error from an outdated search leaves the
        // newer search's loading state alone.
        if (requestId != activity.searchVersion) return;
        activity.loading = false;
        if (activity.loadingBar != null) {
            activity.loadingBar.setVisibility(View.GONE);
        }
    }
}
