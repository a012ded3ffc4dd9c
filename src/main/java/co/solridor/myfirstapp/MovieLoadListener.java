/*
 * Fills the activity's first data row from a JSON array response. Each element becomes a Movie
 * with fourteen string fields and is appended to mDataitems1. The adapter is then refreshed, the
 * loading shimmer hidden and the activity's placeholder item added. onError does nothing, so after
 * a failed request nothing here hides the shimmer.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class MovieLoadListener implements VolleyRequester.JsonArrayCallback {
    public final HSMActivity activity; // Reference to the activity, allows access to the activity's methods and variables

    public MovieLoadListener(HSMActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onSuccess(JSONArray response) {
        int index = 0;
        while (index < response.length()) {
            try {
                if (response.length() > 0) {
                    // One more than the element count, e.g. 6 for a five-element response. It is
                    // set again with the same value on every pass and left unchanged for an empty
                    // array.
                    activity.topRowCount = response.length() + 1;
                }
                // getString throws when any key is missing, so that element is skipped whole and
                // the loop goes on to the next index.
                JSONObject itemData = response.getJSONObject(index);


                Movie item = new Movie();
                item.setSource(itemData.getString("source"));
                item.setOriginal_source(itemData.getString("original_source"));
                item.setName(itemData.getString("name"));
                item.setLogo(itemData.getString("logo"));
                item.setPlot(itemData.getString("plot"));
                item.setYear(itemData.getString("year"));
                item.setGenre(itemData.getString("genre"));
                item.setCast(itemData.getString("cast"));
                item.setDirector(itemData.getString("director"));
                item.setVideo(itemData.getString("video"));
                item.setWv_url(itemData.getString("wv_url"));
                item.setExtn(itemData.getString("extn"));
                item.setSec(itemData.getString("sec"));
                item.setHeaders(itemData.getString("headers"));
                activity.mDataitems1.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            index++;
        }
        // These run even for an empty array, so any successful response hides the shimmer and adds
        // the placeholder.
        activity.mDataAdapter1.notifyDataSetChanged();
        activity.recyclerViewShimmer1.hideShimmerAdapter();
        activity.addPlaceholderItem(activity.mDataitems1);
    }

    @Override
    public final void onError(String error) {
    }
}
