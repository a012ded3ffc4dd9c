/*
 * Appends one page of movies from a JSON response and updates the activity's paging state. Each
 * callback carries the request id it was made for, and replies whose id no longer matches the
 * activity's are dropped. Parsed items are added to movies, the adapter is notified, loading and
 * visibility state are reset, and currentPage advances only while more pages remain.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.Button;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class TorMultiMovieCallback implements VolleyRequester.JsonObjectCallback {
    public final TorMultiMovieDetails activity;
    public final int requestId;

    public TorMultiMovieCallback(TorMultiMovieDetails torMultiMovieDetails, int requestId) {
        this.activity = torMultiMovieDetails;
        this.requestId = requestId;
    }

    @Override // unnamed.VolleyRequester.JsonObjectCallback
    public final void onSuccess(JSONObject response) {
        // A stale reply changes nothing, not even isLoading, which stays under the control of the
        // current request.
        if (this.requestId != this.activity.requestId) {
            return;
        }
        JSONArray data = response.optJSONArray("data");
        // A missing or non-array data field is treated as an empty page.
        if (data == null) {
            data = new JSONArray();
        }
        // An explicit hasMore wins. Otherwise more pages exist while page times 50 is below total:
        // page 2 with total 120 gives 100 < 120, which is true, while total 100 gives false. The
        // 50L keeps the product in long arithmetic.
        this.activity.hasMorePages = response.has("hasMore") ? response.optBoolean("hasMore", false) : this.activity.currentPage * 50L < response.optInt("total", 0);
        // The list size before adding becomes the first index of the inserted range below.
        int size = this.activity.movies.size();
        int addedCount = 0;
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject item = data.getJSONObject(i);
                Movie movie = new Movie();
                // An item with an empty source is not added and not counted; it shows the return
                // button and hides the progress bar.
                if (item.optString("source").isEmpty()) {
                    ((Button) this.activity.findViewById(R.id.returnButtonRef)).setVisibility(View.VISIBLE);
                    this.activity.progressBar.setVisibility(View.GONE);
                } else {
                    movie.setSource(item.optString("source"));
                    movie.setOriginal_source(item.optString("original_source"));
                    movie.setName(item.optString("name"));
                    movie.setLogo(item.optString("logo"));
                    movie.setPlot(item.optString("plot"));
                    movie.setYear(item.optString("year"));
                    movie.setGenre(item.optString("genre"));
                    movie.setCast(item.optString("cast"));
                    movie.setDirector(item.optString("director"));
                    movie.setVideo(item.optString("video"));
                    movie.setWv_url(item.optString("wv_url"));
                    movie.setExtn(item.optString("extn"));
                    movie.setSec(item.optString("sec"));
                    movie.setHeaders(item.optString("headers"));
                    if (item.optString("source").equalsIgnoreCase("DubHub") || item.optString("source").equalsIgnoreCase("Anime")) {
                        movie.setLang(item.optString("lang"));
                    }
                    this.activity.movies.add(movie);
                    addedCount++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Page 1 refreshes the whole list. Later pages announce only the new range: 50 existing
        // items plus 20 added gives an insertion at positions 50 to 69.
        if (this.activity.currentPage == 1) {
            this.activity.movieAdapter.notifyDataSetChanged();
        } else if (addedCount > 0) {
            this.activity.movieAdapter.notifyItemRangeInserted(size, addedCount);
        }
        this.activity.isLoading = false;
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.searchBar.setVisibility(View.VISIBLE);
        this.activity.searchContainer.setVisibility(View.VISIBLE);
        if (this.activity.hasMorePages) {
            this.activity.currentPage++;
        }
    }

    @Override // unnamed.VolleyRequester.JsonObjectCallback
    public final void onError(String str) {
        if (this.requestId != this.activity.requestId) {
            return;
        }
        this.activity.isLoading = false;
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
