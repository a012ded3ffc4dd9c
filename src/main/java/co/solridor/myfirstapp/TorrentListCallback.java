/*
 * Handles one page of movie results for the details screen, ignoring any reply whose request id no
 * longer matches the screen's current one. Each object in the data array becomes a Movie built
 * with optString, so missing fields become empty strings, and is appended to details.movies.
 * Afterwards the adapter is refreshed, loading ends, the progress bar is hidden, and the search
 * bar and its container are shown. An error only ends loading and hides the progress bar.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class TorrentListCallback implements VolleyRequester.JsonObjectCallback {

    public final int requestId;
    public final TorMultiMovieDetails details;

    public TorrentListCallback(TorMultiMovieDetails details, int requestId) {
        this.details = details;
        this.requestId = requestId;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        // The id is fixed when the callback is built. If a newer request has since changed
        // details.requestId, this reply is dropped so its rows cannot mix into the newer list.
        if (requestId != details.requestId) return;

        JSONArray jArr = response.optJSONArray("data");
        // A reply without a data array, or with a non-array value there, is treated as zero
        // results. The screen still leaves its loading state.
        if (jArr == null) jArr = new JSONArray();
        // hasMorePages is cleared on every accepted reply, including one with results.
        details.hasMorePages = false;

        for (int j = 0; j < jArr.length(); j++) {
            try {
                // getJSONObject throws for an entry that is not an object, which skips only that
                // entry.
                JSONObject obj = jArr.getJSONObject(j);
                Movie m = new Movie();
                m.setSource(obj.optString("source"));
                m.setOriginal_source(obj.optString("original_source"));
                m.setName(obj.optString("name"));
                m.setLogo(obj.optString("logo"));
                m.setPlot(obj.optString("plot"));
                m.setYear(obj.optString("year"));
                m.setGenre(obj.optString("genre"));
                m.setCast(obj.optString("cast"));
                m.setDirector(obj.optString("director"));
                m.setVideo(obj.optString("video"));
                m.setWv_url(obj.optString("wv_url"));
                m.setExtn(obj.optString("extn"));
                m.setSec(obj.optString("sec"));
                m.setHeaders(obj.optString("headers"));
                // lang is read only for the two source names tested here, compared
                // case-insensitively. Other movies are added without calling setLang.
                if (obj.optString("source").equalsIgnoreCase("DubHub") || obj.optString("source").equalsIgnoreCase("Anime")) {
                    m.setLang(obj.optString("lang"));
                }
                details.movies.add(m);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        details.movieAdapter.notifyDataSetChanged();
        details.isLoading = false;
        if (details.progressBar != null) details.progressBar.setVisibility(View.GONE);
        details.searchBar.setVisibility(View.VISIBLE);
        details.searchContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(String error) {
        // The same stale-reply check as onSuccess applies here, so a failed old request cannot end
        // the loading state of a newer one.
        if (requestId != details.requestId) return;
        details.isLoading = false;
        if (details.progressBar != null) details.progressBar.setVisibility(View.GONE);

    }
}
