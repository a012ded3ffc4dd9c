/*
 * Handles the JSON array answer for the bottom row of HSMActivity by turning each element into a
 * Movie appended to mDataitems3, then refreshing the adapter once, hiding the shimmer and running
 * addPlaceholderItem on the filled list. Errors are dropped, so the list, adapter and shimmer stay
 * as they were.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class HsmJsonArrayCallback implements VolleyRequester.JsonArrayCallback {
    public final HSMActivity activity;

    public HsmJsonArrayCallback(HSMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                if (response.length() > 0) {
                    // The count is one more than the array length, e.g. 8 elements give 8 + 1 = 9;
                    // it is rewritten with the same value on each pass and left unchanged for an
                    // empty array, where the loop never runs.
                    activity.bottomRowCount = (response.length() + 1);
                }
                // getString throws JSONException when a key is missing and getJSONObject throws
                // when the element is not an object, so that element is skipped by the catch below
                // and the loop goes on with the next one.
                JSONObject object = response.getJSONObject(i);
                Movie movie = new Movie();
                movie.setSource(object.getString("source"));
                movie.setOriginal_source(object.getString("original_source"));
                movie.setName(object.getString("name"));
                movie.setLogo(object.getString("logo"));
                movie.setPlot(object.getString("plot"));
                movie.setYear(object.getString("year"));
                movie.setGenre(object.getString("genre"));
                movie.setCast(object.getString("cast"));
                movie.setDirector(object.getString("director"));
                movie.setVideo(object.getString("video"));
                movie.setWv_url(object.getString("wv_url"));
                movie.setExtn(object.getString("extn"));
                movie.setSec(object.getString("sec"));
                movie.setHeaders(object.getString("headers"));
                activity.mDataitems3.add(movie);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // These steps run after the loop even when it added nothing or some elements failed.
        activity.mDataAdapter3.notifyDataSetChanged();
        activity.recyclerViewShimmer3.hideShimmerAdapter();
        activity.addPlaceholderItem(activity.mDataitems3);
    }

    @Override
    public final void onError(String error) {}
}
