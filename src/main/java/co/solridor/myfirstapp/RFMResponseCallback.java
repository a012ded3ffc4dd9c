/*
 * Turns a JSON array of movies into Movie objects and appends them to the activity's first row. It
 * then refreshes that row, hides its shimmer placeholder and calls addEmptyItem on the list.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class RFMResponseCallback implements VolleyRequester.JsonArrayCallback {

    public final RFMActivity activity;

    public RFMResponseCallback(RFMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                // Sets firstRowSize to the array length plus one, so 3 entries give 4. An empty
                // array skips the loop, leaving the size unchanged.
                if (response.length() > 0) {
                    activity.firstRowSize = response.length() + 1;
                }
                JSONObject itemObject = response.getJSONObject(i);
                Movie movie = new Movie();
                // getString throws when a key is missing, so an entry that lacks any of these
                // fields is logged and skipped while the other entries are still added.
                movie.setSource(itemObject.getString("source"));
                movie.setOriginal_source(itemObject.getString("original_source"));
                movie.setName(itemObject.getString("name"));
                movie.setLogo(itemObject.getString("logo"));
                movie.setPlot(itemObject.getString("plot"));
                movie.setYear(itemObject.getString("year"));
                movie.setGenre(itemObject.getString("genre"));
                movie.setCast(itemObject.getString("cast"));
                movie.setDirector(itemObject.getString("director"));
                movie.setVideo(itemObject.getString("video"));
                movie.setWv_url(itemObject.getString("wv_url"));
                movie.setExtn(itemObject.getString("extn"));
                movie.setSec(itemObject.getString("sec"));
                movie.setHeaders(itemObject.getString("headers"));
                activity.firstRowItems.add(movie);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after the loop even when nothing was added, so the shimmer is hidden on an empty
        // response too.
        activity.firstRowAdapter.notifyDataSetChanged();
        activity.firstShimmer.hideShimmerAdapter();
        activity.addEmptyItem(activity.firstRowItems);
    }

    @Override
    public final void onError(String error) {
    }
}
