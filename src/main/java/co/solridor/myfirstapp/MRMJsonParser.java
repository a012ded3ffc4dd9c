/*
 * Turns the JSON array for the third row into Movie objects and appends them to thirdRowItems. It
 * then notifies the row's adapter, hides the shimmer placeholder and calls addPlaceholderItem on
 * the list. A failed request takes the same path with an empty array.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class MRMJsonParser implements VolleyRequester.JsonArrayCallback {
    public final MRMActivity activity;

    public MRMJsonParser(MRMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONArray result) {
        for (int index = 0; index < result.length(); index++) {
            try {
                // The count becomes one more than the array length, so 8 entries give 9. An empty
                // array skips the loop and leaves the count as it was.
                if (result.length() > 0) {
                    activity.thirdRowItemCount = result.length() + 1;
                }
                // Every field is read with getString, so an entry missing any key throws
                // JSONException. That entry is logged and skipped, the remaining entries are still
                // added, and the count above still includes the skipped one.
                JSONObject obj = result.getJSONObject(index);
                Movie item = new Movie();
                item.setSource(obj.getString("source"));
                item.setOriginal_source(obj.getString("original_source"));
                item.setName(obj.getString("name"));
                item.setLogo(obj.getString("logo"));
                item.setPlot(obj.getString("plot"));
                item.setYear(obj.getString("year"));
                item.setGenre(obj.getString("genre"));
                item.setCast(obj.getString("cast"));
                item.setDirector(obj.getString("director"));
                item.setVideo(obj.getString("video"));
                item.setWv_url(obj.getString("wv_url"));
                item.setExtn(obj.getString("extn"));
                item.setSec(obj.getString("sec"));
                item.setHeaders(obj.getString("headers"));
                activity.thirdRowItems.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.thirdRowAdapter.notifyDataSetChanged();
        activity.thirdShimmerRecycler.hideShimmerAdapter();
        activity.addPlaceholderItem(activity.thirdRowItems);
    }

    @Override
    public final void onError(String message) {
        // A failed request ends the row as an empty answer does
        onSuccess(new JSONArray());
    }
}
