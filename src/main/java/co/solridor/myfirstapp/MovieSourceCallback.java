package co.solridor.myfirstapp;

import android.view.View;
import android.widget.Button;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

/**
 * Adds one Movie per array element from a source response and reveals the content views once an
 * item is added.
 */
public final class MovieSourceCallback implements VolleyRequester.JsonArrayCallback {

    public final MovieDetails activity;

    public MovieSourceCallback(MovieDetails activity) {
        this.activity = activity;
    }

    @Override public final void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                // Set to the full array length on every pass, e.g. 8 elements gives 8. That value
                // is passed to movieAdapter.e after each add.
                activity.gridColumns = response.length();
                JSONObject jsonObject = response.getJSONObject(i);
                Movie movie = new Movie();
                // An element with a missing or empty source adds no movie but still shows the
                // button. The remaining elements are still processed.
                if(jsonObject.optString("source").isEmpty()) {
                    Button button = (Button) activity.findViewById(R.id.main_media_frame);
                    button.setVisibility(View.VISIBLE);
                    activity.loadingBar.setVisibility(View.GONE);
                } else {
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
                    // lang is read only for these two source values, case-insensitively. Other
                    // movies leave it unset.
                    if (jsonObject.getString("source").equalsIgnoreCase("DubHub") || jsonObject.getString("source").equalsIgnoreCase("Anime"))
                        movie.setLang(jsonObject.getString("lang"));
                    activity.allMovies.add(movie);
                    activity.movieAdapter.notifyItemInserted(activity.gridColumns);
                    activity.loadingBar.setVisibility(View.GONE);
                    activity.searchContainer.setVisibility(View.VISIBLE);
                    activity.rootLayout.setVisibility(View.VISIBLE);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Errors are ignored, so the views keep their current state.
     */
    @Override public final void onError(String error) {

    }
}
