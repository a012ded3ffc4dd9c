/*
 * Fills the activity's slider from a JSON array. Each element becomes a SeriesMetadata appended to
 * sliderItems, and then the adapter is refreshed and the shimmer placeholder is swapped for the
 * real slider. An element missing any key read with getString throws JSONException; it is logged
 * and skipped while the loop continues. Request errors are ignored, and in that case the shimmer
 * stays in place.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

public final class JsSeriesCallback implements VolleyRequester.JsonArrayCallback {
    public final JSActivity activity;

    public JsSeriesCallback(JSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONArray response) {

        JSActivity activity = this.activity;

        for (int i = 0; i < response.length(); i++) {

            try {
                // sliderCount holds the full response length, which counts elements that are later
                // skipped.
                activity.sliderCount = response.length();

                JSONObject obj = response.getJSONObject(i);

                SeriesMetadata series = new SeriesMetadata();
                series.setSource(obj.getString("source"));
                series.setContent_type(obj.getString("type"));
                series.setSeason_id(obj.getString("season_id"));
                series.setName(obj.getString("name"));
                series.setLogo(obj.getString("logo"));
                series.setLogo_h(obj.getString("logo_h"));
                series.setPlot(obj.getString("plot"));
                series.setYg(obj.getString("yg"));
                series.setCast(obj.getString("cast"));
                series.setDirector(obj.getString("director"));
                activity.sliderItems.add(series);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Runs once after the loop, even for an empty array, so the slider is shown and the
        // shimmer hidden whatever the item count.
        activity.sliderAdapter.notifyDataSetChanged();
        activity.slider.setVisibility(View.VISIBLE);
        activity.shimmerSlider.setVisibility(View.GONE);
        activity.shimmerSlider.hideShimmer();
    }

    @Override
    public final void onError(String error) {
    }
}
