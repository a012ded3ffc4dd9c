/*
 * Fills the second row of the movies screen from a JSON array response. Each element becomes a
 * Movie with fourteen string fields copied across and is appended to the activity's list.
 * Afterwards the adapter is notified, the shimmer placeholder is hidden, and the activity appends
 * one more item to the same list. Request errors are ignored, so the shimmer stays in place on
 * failure.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class MRMMoviesCallback2 implements VolleyRequester.JsonArrayCallback {

    public final MRMActivity activity;

    public MRMMoviesCallback2(MRMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                if (response.length() > 0) {
                    // The count is one more than the response length, so a 5-element array gives
                    // 6. It is rewritten with the same value on every pass. An empty array skips
                    // the loop, leaving the count unchanged.
                    activity.secondRowItemCount = response.length() + 1;
                }
                // getString throws JSONException when a key is missing. The catch below then skips
                // that element before it is added, and the loop goes on with the next one.
                JSONObject jsonObject = response.getJSONObject(i);
                Movie movies = new Movie();
                movies.setSource(jsonObject.getString("source"));
                movies.setOriginal_source(jsonObject.getString("original_source"));
                movies.setName(jsonObject.getString("name"));
                movies.setLogo(jsonObject.getString("logo"));
                movies.setPlot(jsonObject.getString("plot"));
                movies.setYear(jsonObject.getString("year"));
                movies.setGenre(jsonObject.getString("genre"));
                movies.setCast(jsonObject.getString("cast"));
                movies.setDirector(jsonObject.getString("director"));
                movies.setVideo(jsonObject.getString("video"));
                movies.setWv_url(jsonObject.getString("wv_url"));
                movies.setExtn(jsonObject.getString("extn"));
                movies.setSec(jsonObject.getString("sec"));
                movies.setHeaders(jsonObject.getString("headers"));

                activity.secondRowItems.add(movies);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The adapter is notified before the shimmer is hidden and before the extra item is
        // appended, so the appended item is not part of this notification.
        activity.secondRowAdapter.notifyDataSetChanged();
        activity.secondShimmerRecycler.hideShimmerAdapter();
        activity.addPlaceholderItem(activity.secondRowItems);
    }

    @Override
    public void onError(String error) {}
}
