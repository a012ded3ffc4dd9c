/*
 * Turns a JSON array of movie objects into Movie entries appended to the activity's
 * kannadaRowItems. Afterwards it refreshes the row's adapter, hides the row's shimmer and passes
 * the list to insertPlaceholder. onError does nothing, so on failure this callback leaves the row
 * and its shimmer unchanged.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class SeriesLoadCallback5 implements VolleyRequester.JsonArrayCallback {

    public final ESActivity activity;

    public SeriesLoadCallback5(ESActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONArray response) {
        ESActivity activity = this.activity;
        for (int i = 0; i < response.length(); i++) {
            try {
                if (response.length() > 0) {
                    // Set to one more than the array length, for example 5 for four elements, and
                    // rewritten with the same value on each pass; an empty array never enters the
                    // loop and leaves the count as it was.
                    activity.kannadaCount = response.length() + 1;
                }
                JSONObject jsonObject = response.getJSONObject(i);

                Movie movie = new Movie();
                // getString throws JSONException when a key is missing, so an element lacking any
                // one of these fields is skipped whole and the remaining elements are still read.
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
                activity.kannadaRowItems.add(movie);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs once after the loop, even when the array was empty or every element failed to
        // parse.
        activity.kannadaAdapter.notifyDataSetChanged();
        activity.kannadaShimmer.hideShimmerAdapter();
        activity.insertPlaceholder(activity.kannadaRowItems);
    }

    @Override
    public final void onError(String errorMessage) {
    }
}
