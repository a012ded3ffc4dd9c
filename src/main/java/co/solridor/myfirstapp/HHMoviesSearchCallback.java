/*
 * Turns a search response into the movies details screen's result list. Old results are cleared
 * and the list is hidden. Entries whose cleaned title does not contain the cleaned query are
 * skipped, and each match becomes a Movie with fixed source and playback fields. A status of "0"
 * or a JSON error shows a "No Results Found" toast. Every success ends by refreshing the adapter,
 * hiding the progress bar and showing the list. The query is fixed when the callback is built.
 */
package co.solridor.myfirstapp;

import android.view.View;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.Movie;
import unnamed.ToastHelper;

public final class HHMoviesSearchCallback implements ApiClient.StringCallback {

    public final HHMoviesDetails activity;

    public final String query;

    public HHMoviesSearchCallback(HHMoviesDetails activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void onSuccess(String result) {
        HHMoviesDetails target = this.activity;
        ArrayList<Movie> moviesList = target.movies;
        // Results replace the earlier ones rather than adding to them.
        if (moviesList != null) {
            moviesList.clear();
        }
        // The list stays hidden while the response is parsed and is shown again at the end.
        if (target.recyclerView.getVisibility() == View.VISIBLE) {
            target.recyclerView.setVisibility(View.GONE);
        }
        try {
            JSONObject object = new JSONObject(result);
            // getString throws JSONException when "status" is missing. That jumps to the catch,
            // which shows the same toast as an empty result.
            if (object.getString("status").equals("0")) {
                target.progressBar.setVisibility(View.GONE);
                ToastHelper.showSuccess(target, "No Results Found").show();
            } else {
                JSONArray jsonArray = object.getJSONArray("data");
                // The cleaning in the filter below means punctuation in either the title or the
                // query never blocks a match.
                for (int i = 0; i < jsonArray.length(); i++) {
                    int itemCount = jsonArray.length();
                    JSONObject itemObj = jsonArray.getJSONObject(i);
                    Movie movie = new Movie();
                    // The title and the query keep only letters, digits and whitespace before a
                    // case-insensitive contains check. For example, "Spider-Man: Home" becomes
                    // "SpiderMan Home", and the query "spider-man" becomes "spiderman" and matches it. A missing
                    // title becomes "" and matches only a query that is empty after cleaning.
                    String itemTitle = itemObj.optString("title").replaceAll("[^a-zA-Z0-9\\s]", "");
                    if (!StringUtils.containsIgnoreCase(itemTitle, query.replaceAll("[^a-zA-Z0-9\\s]", ""))) {
                        continue;
                    }
                    // From here on, each getString throws if its key is missing. The exception
                    // ends the whole loop, so movies added before it stay and are still shown.
                    movie.setId(itemObj.getString("id"));
                    movie.setSource("HollyHub");
                    movie.setOriginal_source("HollyHub");
                    // For example, title "X" with release_date "Y" gives the name "X (Y)".
                    movie.setName(itemObj.getString("title") + " (" + itemObj.getString("release_date") + ")");
                    movie.setLogo(itemObj.getString("poster_path"));
                    movie.setLogo_h(itemObj.getString("backdrop_path"));
                    String plot = itemObj.getString("overview");
                    movie.setPlot(plot);
                    String yearVal = itemObj.getString("release_date");
                    movie.setYear(yearVal);
                    movie.setGenre("");
                    movie.setCast("");
                    movie.setVideo("");
                    movie.setDirector("");
                    movie.setWv_url("");
                    // The search response has no playback data, so extension, sec, headers and
                    // URLs are filled with fixed values.
                    movie.setExtn("m3u8");
                    movie.setSec("no");
                    movie.setHeaders("");
                    movie.setPoster(itemObj.getString("poster_path_large"));
                    // This adds to target.movies directly, the same list that was cleared above.
                    target.movies.add(movie);
                }
            }
        } catch (JSONException e) {
            // A parse failure shows the empty-result toast. The movies parsed before the failure
            // are still displayed below.
            ToastHelper.showSuccess(target, "No Results Found").show();
            e.printStackTrace();
        }
        // This runs after a status of "0" and after a parse error as well. The list is always
        // shown with whatever the cleared or partly filled list holds.
        target.adapter.notifyDataSetChanged();
        if (target.progressBar.getVisibility() == View.VISIBLE) {
            target.progressBar.setVisibility(View.GONE);
        }
        target.recyclerView.setVisibility(View.VISIBLE);
        if (target.progressBar.getVisibility() == View.VISIBLE) {
            target.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure() {
        // A failed request only shows the toast. List and progress bar visibility are left
        // unchanged.
        ToastHelper.showSuccess(activity, "No Results Found").show();
    }
}
