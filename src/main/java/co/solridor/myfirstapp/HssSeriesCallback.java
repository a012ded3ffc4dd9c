/*
 * Fills the activity's slider from a JSON array of series objects. Each element becomes a
 * SeriesMetadata built from ten string fields and is appended to sliderItems. After the loop the
 * adapter is notified once, the slider is shown, and its shimmer placeholder is hidden. onError
 * does nothing, so on failure the shimmer stays visible and the slider stays hidden.
 */
package co.solridor.myfirstapp;

import android.view.View;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

public final class HssSeriesCallback implements VolleyRequester.JsonArrayCallback {
    public final HSSActivity activity;

    public HssSeriesCallback(HSSActivity activity) {
        this.activity = activity;
    }

    @Override // unnamed.VolleyRequester.JsonArrayCallback
    public final void onSuccess(JSONArray items) {
        int i = 0;
        while (i < items.length()) {
            try {
                // sliderCount is set to the full array length, which counts elements that later
                // fail to parse.
                this.activity.sliderCount = items.length();
                // getString throws JSONException for a missing key. An element lacking any of the
                // ten fields is therefore skipped entirely, and the loop moves on to the next one.
                JSONObject item = items.getJSONObject(i);
                SeriesMetadata seriesMetadata = new SeriesMetadata();
                seriesMetadata.setSource(item.getString("source"));
                seriesMetadata.setContent_type(item.getString("type"));
                seriesMetadata.setSeason_id(item.getString("season_id"));
                seriesMetadata.setName(item.getString("name"));
                seriesMetadata.setLogo(item.getString("logo"));
                seriesMetadata.setLogo_h(item.getString("logo_h"));
                seriesMetadata.setPlot(item.getString("plot"));
                seriesMetadata.setYg(item.getString("yg"));
                seriesMetadata.setCast(item.getString("cast"));
                seriesMetadata.setDirector(item.getString("director"));
                this.activity.sliderItems.add(seriesMetadata);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            i++;
        }
        // These updates run after the loop even when the array is empty, so the slider is revealed
        // with no new items.
        this.activity.sliderAdapter.notifyDataSetChanged();
        this.activity.sliderView.setVisibility(View.VISIBLE);
        this.activity.sliderShimmer.setVisibility(View.GONE);
        this.activity.sliderShimmer.hideShimmer();
    }

    @Override // unnamed.VolleyRequester.JsonArrayCallback
    public final void onError(String str) {
    }
}
