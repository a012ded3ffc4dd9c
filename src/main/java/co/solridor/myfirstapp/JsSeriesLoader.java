/*
 * Fills the bottom row of JSActivity from a JSON array. Each object becomes a SeriesMetadata
 * appended to bottomItems. After the loop the bottom adapter is refreshed, its shimmer hidden and
 * addEmptyItem called on the list. All state lives in the activity passed at construction.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

public final class JsSeriesLoader implements VolleyRequester.JsonArrayCallback {
    public final JSActivity activity;
    public JsSeriesLoader(JSActivity a) { activity = a; }

    @Override
    public final void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                JSActivity act = activity;
                // One extra slot for the item appended after loading
                if (response.length() > 0) act.bottomCount = response.length() + 1;
                JSONObject jsonObject = response.getJSONObject(i);
                SeriesMetadata bottomRow = new SeriesMetadata();
                // Any absent key throws JSONException, so that object is skipped with a stack
                // trace while bottomCount still counts it.
                bottomRow.setSource(jsonObject.getString("source"));
                bottomRow.setContent_type(jsonObject.getString("type"));
                bottomRow.setSeason_id(jsonObject.getString("season_id"));
                bottomRow.setName(jsonObject.getString("name"));
                bottomRow.setLogo(jsonObject.getString("logo"));
                bottomRow.setLogo_h(jsonObject.getString("logo_h"));
                bottomRow.setPlot(jsonObject.getString("plot"));
                bottomRow.setYg(jsonObject.getString("yg"));
                bottomRow.setCast(jsonObject.getString("cast"));
                bottomRow.setDirector(jsonObject.getString("director"));
                act.bottomItems.add(bottomRow);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.bottomAdapter.notifyDataSetChanged();
        activity.shimmerBottom.hideShimmerAdapter();
        // Runs after the adapter refresh, so the item it appends follows the parsed entries in
        // bottomItems.
        activity.addEmptyItem(activity.bottomItems);
    }

    @Override public final void onError(String error) {}
}
