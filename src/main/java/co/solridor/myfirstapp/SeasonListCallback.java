/*
 * Fills the activity's carousel from a JSON array of season records. Each object becomes a
 * SeriesMetadata that is appended to carouselItems. After the loop the adapter is refreshed once,
 * the shimmer placeholder is hidden, and addEmptyItem is applied to the list. An error feeds an
 * empty array through the same path, so the row finishes loading either way.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

public final class SeasonListCallback implements VolleyRequester.JsonArrayCallback {
    public final HSSActivity activity;
    public SeasonListCallback(HSSActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onSuccess(JSONArray data) {
        for (int i = 0; i < data.length(); i++) {
            try {
                if(data.length()>0) {
                    // carouselCount becomes one more than the number of records, so 5 records give
                    // 6. An empty array leaves it unchanged because the loop body never runs.
                    activity.carouselCount = data.length() + 1;
                }
                // getString throws if any of the ten keys is missing. That skips only the current
                // record, and the rest of the array is still read.
                JSONObject obj = data.getJSONObject(i);
                SeriesMetadata m = new SeriesMetadata();
                m.setSource(obj.getString("source"));
                m.setContent_type(obj.getString("type"));
                m.setSeason_id(obj.getString("season_id"));
                m.setName(obj.getString("name"));
                m.setLogo(obj.getString("logo"));
                m.setLogo_h(obj.getString("logo_h"));
                m.setPlot(obj.getString("plot"));
                m.setYg(obj.getString("yg"));
                m.setCast(obj.getString("cast"));
                m.setDirector(obj.getString("director"));
                activity.carouselItems.add(m);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The adapter is notified once after all records are added, and the shimmer is hidden even
        // when every record failed or the array was empty.
        activity.carouselAdapter.notifyDataSetChanged();
        activity.carouselShimmer.hideShimmerAdapter();
        activity.addEmptyItem(activity.carouselItems);
    }


    @Override
    public final void onError(String error) {
        // A failed request ends the row as an empty answer does
        onSuccess(new JSONArray());
    }
}
