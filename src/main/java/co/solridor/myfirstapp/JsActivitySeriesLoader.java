/*
 * Fills the top row of JSActivity from a JSON array. Each object becomes a SeriesMetadata in
 * topItems. After the loop the adapter is refreshed, the top shimmer hidden and addEmptyItem
 * called on the list. All state lives in the activity given at construction.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

public final class JsActivitySeriesLoader implements VolleyRequester.JsonArrayCallback {
    public final JSActivity activity;
    public JsActivitySeriesLoader(JSActivity a) { activity = a; }

    @Override
    public final void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                JSActivity act = activity;
                // One extra slot for the item appended after loading
                if (response.length() > 0) act.topCount = response.length() + 1;
                JSONObject jsonObject = response.getJSONObject(i);
                SeriesMetadata topRow = new SeriesMetadata();
                // A missing key throws JSONException, which drops only this object; topCount has
                // already counted it.
                topRow.setSource(jsonObject.getString("source"));
                topRow.setContent_type(jsonObject.getString("type"));
                topRow.setSeason_id(jsonObject.getString("season_id"));
                topRow.setName(jsonObject.getString("name"));
                topRow.setLogo(jsonObject.getString("logo"));
                topRow.setLogo_h(jsonObject.getString("logo_h"));
                topRow.setPlot(jsonObject.getString("plot"));
                topRow.setYg(jsonObject.getString("yg"));
                topRow.setCast(jsonObject.getString("cast"));
                topRow.setDirector(jsonObject.getString("director"));
                act.topItems.add(topRow);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.topAdapter.notifyDataSetChanged();
        activity.shimmerTop.hideShimmerAdapter();
        // Called after notifyDataSetChanged, so whatever addEmptyItem appends lands after the
        // parsed entries.
        activity.addEmptyItem(activity.topItems);
    }

    @Override public final void onError(String error) {}
}
