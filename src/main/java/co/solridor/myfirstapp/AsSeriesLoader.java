/*
 * Fills the series slider of an ASActivity from a JSON array response. onSuccess turns each object
 * into a SeriesMetadata and appends it to the activity's sliderItems. It then refreshes the
 * adapter and swaps the shimmer placeholder for the slider. The loader keeps no state of its own
 * and writes straight into fields of the activity given at construction.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

public final class AsSeriesLoader implements VolleyRequester.JsonArrayCallback {
    public final ASActivity activity;
    public AsSeriesLoader(ASActivity a) { activity = a; }

    @Override
    public final void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                ASActivity act = activity;
                // Set on every pass to the full array length, so it counts entries received, not
                // entries parsed; an object missing a key is still counted.
                act.sliderCount = response.length();
                JSONObject jsonObject = response.getJSONObject(i);
                SeriesMetadata slider = new SeriesMetadata();
                // Each getString throws JSONException when its key is absent, so one bad object is
                // skipped with a stack trace and the loop moves to the next.
                slider.setSource(jsonObject.getString("source"));
                slider.setContent_type(jsonObject.getString("type"));
                slider.setSeason_id(jsonObject.getString("season_id"));
                slider.setName(jsonObject.getString("name"));
                slider.setLogo(jsonObject.getString("logo"));
                slider.setLogo_h(jsonObject.getString("logo_h"));
                slider.setPlot(jsonObject.getString("plot"));
                slider.setYg(jsonObject.getString("yg"));
                slider.setCast(jsonObject.getString("cast"));
                slider.setDirector(jsonObject.getString("director"));
                act.sliderItems.add(slider);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after the loop even for an empty array, so the shimmer is hidden and the slider
        // shown with whatever the list already held.
        activity.sliderAdapter.notifyDataSetChanged();
        activity.slider.setVisibility(View.VISIBLE);
        activity.sliderShimmer.setVisibility(View.GONE);
        activity.sliderShimmer.hideShimmer();
    }

    @Override public final void onError(String error) {}
}
