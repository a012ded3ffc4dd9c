/*
 * Loads the RFM screen's third row from a JSON array. Each element is mapped field by field into a
 * Movie and appended to thirdRowItems. Once every element is processed, the adapter is notified,
 * the third shimmer is hidden and addEmptyItem is applied to the list. A request error runs no
 * code, so the shimmer stays visible.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class RFMListLoadCallbackAlt implements VolleyRequester.JsonArrayCallback {
    public final RFMActivity activity;

    public RFMListLoadCallbackAlt(RFMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONArray resultArray) {
        int count = resultArray.length();
        for (int i = 0; i < count; i++) {
            try {
                // The check inside the loop only sets thirdRowSize when elements exist. For
                // example, 3 elements give 4, and an empty response keeps the previous value.
                if (resultArray.length() > 0) {
                    activity.thirdRowSize = resultArray.length() + 1;
                }
                JSONObject object = resultArray.getJSONObject(i);

                Movie movieCurrent = new Movie();
                // getString throws on any absent key. The catch then drops just this element, and
                // the loop continues with the next.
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

                // New movies go after the existing entries. Nothing here clears the list first.
                activity.thirdRowItems.add(movieCurrent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The refresh and the shimmer hide happen once, after all elements, whatever the parsing
        // outcome.
        activity.thirdRowAdapter.notifyDataSetChanged();
        activity.thirdShimmer.hideShimmerAdapter();
        // This is called after the shimmer is hidden, on every successful response.
        activity.addEmptyItem(activity.thirdRowItems);
    }

    @Override
    public final void onError(String error) {

    }
}
