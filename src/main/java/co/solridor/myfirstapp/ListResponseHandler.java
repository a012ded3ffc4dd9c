/*
 * Parses a JSON array of movie objects into Movie instances appended to the ESActivity's
 * hindiItems, then refreshes its adapter, hides the row shimmer and calls insertPlaceholder with
 * hindiRowItems. An element that lacks any of the fourteen keys throws JSONException, which is
 * printed, and that element is skipped while the others are still added. Errors reported through
 * onError are ignored.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;

public final class ListResponseHandler implements unnamed.VolleyRequester.JsonArrayCallback {

    public final ESActivity activity;

    public ListResponseHandler(ESActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            try {
                // One more than the element count, so 6 for five elements; an empty array never
                // runs the loop, so hindiCount keeps its value.
                activity.hindiCount = array.length() > 0 ? array.length() + 1 : activity.hindiCount;
                JSONObject json = array.getJSONObject(i);
                Movie movie = new Movie();
                movie.setSource(json.getString("source"));
                movie.setOriginal_source(json.getString("original_source"));
                movie.setName(json.getString("name"));
                movie.setLogo(json.getString("logo"));
                movie.setPlot(json.getString("plot"));
                movie.setYear(json.getString("year"));
                movie.setGenre(json.getString("genre"));
                movie.setCast(json.getString("cast"));
                movie.setDirector(json.getString("director"));
                movie.setVideo(json.getString("video"));
                movie.setWv_url(json.getString("wv_url"));
                movie.setExtn(json.getString("extn"));
                movie.setSec(json.getString("sec"));
                movie.setHeaders(json.getString("headers"));
                activity.hindiItems.add(movie);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Runs even for an empty array, so the shimmer is hidden either way.
        activity.hindiAdapter.notifyDataSetChanged();
        activity.hindiShimmer.hideShimmerAdapter();
        activity.insertPlaceholder(activity.hindiRowItems);
    }

    @Override
    public void onError(String message) {

    }
}
