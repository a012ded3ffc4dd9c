/*
 * Fills the RFM screen's second row from a JSON array. Each element becomes a Movie appended to
 * secondRowItems. After the loop, the row adapter is refreshed, the shimmer placeholder is hidden
 * and addEmptyItem is called on the list. onError is empty, so a failed request leaves the shimmer
 * up and the row unfilled.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class RFMListLoadCallback implements VolleyRequester.JsonArrayCallback {
    public final RFMActivity activity;

    public RFMListLoadCallback(RFMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONArray resultArray) {
        int count = resultArray.length();
        for (int i = 0; i < count; i++) {
            try {
                // This is only reached when the array has elements, so an empty array leaves
                // secondRowSize unchanged. For example, 5 elements set it to 6.
                if (resultArray.length() > 0) {
                    activity.secondRowSize = resultArray.length() + 1;
                }
                JSONObject object = resultArray.getJSONObject(i);

                Movie movieCurrent = new Movie();
                // Every field uses getString, so a missing key throws JSONException. Only that
                // element is skipped, and the remaining ones still load.
                movieCurrent.setSource(object.getString("source"));
                movieCurrent.setOriginal_source(object.getString("original_source"));
                movieCurrent.setName(object.getString("name"));
                movieCurrent.setLogo(object.getString("logo"));
                movieCurrent.setPlot(object.getString("plot"));
                movieCurrent.setYear(object.getString("year"));
                movieCurrent.setGenre(object.getString("genre"));
                movieCurrent.setCast(object.getString("cast"));
                movieCurrent.setDirector(object.getString("director"));
                movieCurrent.setVideo(object.getString("video"));
                movieCurrent.setWv_url(object.getString("wv_url"));
                movieCurrent.setExtn(object.getString("extn"));
                movieCurrent.setSec(object.getString("sec"));
                movieCurrent.setHeaders(object.getString("headers"));

                // Items are appended, so a second successful callback adds to the earlier items
                // instead of replacing them.
                activity.secondRowItems.add(movieCurrent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // notifyDataSetChanged and hideShimmerAdapter run once after the loop, even when the array
        // was empty or some elements failed.
        activity.secondRowAdapter.notifyDataSetChanged();
        activity.secondShimmer.hideShimmerAdapter();

        // addEmptyItem runs on every success, including an empty array.
        activity.addEmptyItem(activity.secondRowItems);
    }

    @Override
    public final void onError(String error) {

    }
}
