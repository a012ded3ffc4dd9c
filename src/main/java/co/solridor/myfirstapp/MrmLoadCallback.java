/*
 * Fills the activity's first row from a JSON array. Each element becomes a Movie copied field by
 * field and appended to firstRowItems. The adapter is then refreshed, the shimmer hidden and a
 * placeholder item appended; request errors leave the row untouched.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class MrmLoadCallback implements VolleyRequester.JsonArrayCallback {

    public final MRMActivity activity;

    public MrmLoadCallback(MRMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray fileResult) {
        for (int i = 0; i < fileResult.length(); i++) {
            try {
                if (fileResult.length() > 0) {
                    // The count is one more than the array length, so 5 elements give 6. It is
                    // rewritten with the same value on each pass and never set for an empty array,
                    // because the loop does not run.
                    activity.firstRowItemCount = fileResult.length() + 1;
                }
                JSONObject filesItem = fileResult.getJSONObject(i);
                Movie movie = new Movie();
                // getString throws JSONException on a missing key, so an element lacking any of
                // these fields is not added, while the remaining elements are still parsed.
                movie.setSource(filesItem.getString("source"));
                movie.setOriginal_source(filesItem.getString("original_source"));
                movie.setName(filesItem.getString("name"));
                movie.setLogo(filesItem.getString("logo"));
                movie.setPlot(filesItem.getString("plot"));
                movie.setYear(filesItem.getString("year"));
                movie.setGenre(filesItem.getString("genre"));
                movie.setCast(filesItem.getString("cast"));
                movie.setDirector(filesItem.getString("director"));
                movie.setVideo(filesItem.getString("video"));
                movie.setWv_url(filesItem.getString("wv_url"));
                movie.setExtn(filesItem.getString("extn"));
                movie.setSec(filesItem.getString("sec"));
                movie.setHeaders(filesItem.getString("headers"));
                activity.firstRowItems.add(movie);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after the loop even when nothing parsed, so the shimmer is removed in every success
        // case.
        activity.firstRowAdapter.notifyDataSetChanged();
        activity.firstShimmerRecycler.hideShimmerAdapter();
        activity.addPlaceholderItem(activity.firstRowItems);
    }

    @Override
    public void onError(String error) {
    }
}
