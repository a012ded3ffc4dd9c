/*
 * Turns a JSON array of movies into Movie entries appended to the activity's slider list, then
 * refreshes the slider adapter, shows the slider and hides and stops the shimmer placeholder.
 * Errors are ignored, so the shimmer stays in place after a failed request.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.VolleyRequester;
import unnamed.Movie;

/**
 * Fills the slider with the movies parsed from the response and swaps
 * the shimmer placeholder for the slider.
 */
public final class SlmMovieCallback implements VolleyRequester.JsonArrayCallback {
    public final SLMActivity activity;

    @Override
    public final void onError(String error) {
    }

    @Override
    public final void onSuccess(JSONArray array) {
        int i = 0;
        while (true) {
            try {
                if (i >= array.length()) {
                    break;
                }
                // This is set on every pass to the full entry count with no extra slot, e.g. 5 for
                // 5 entries; it also counts entries skipped below, and it stays unchanged for an
                // empty array.
                this.activity.sliderCount = array.length();
                JSONObject jsonObject = array.getJSONObject(i);
                Movie movieModel = new Movie();
                movieModel.setSource(jsonObject.getString("source"));
                movieModel.setOriginal_source(jsonObject.getString("original_source"));
                movieModel.setName(jsonObject.getString("name"));
                movieModel.setLogo(jsonObject.getString("logo"));
                movieModel.setLogo_h(jsonObject.getString("logo_h"));
                movieModel.setPlot(jsonObject.getString("plot"));
                movieModel.setYear(jsonObject.getString("year"));
                movieModel.setGenre(jsonObject.getString("genre"));
                movieModel.setCast(jsonObject.getString("cast"));
                movieModel.setDirector(jsonObject.getString("director"));
                movieModel.setVideo(jsonObject.getString("video"));
                movieModel.setWv_url(jsonObject.getString("wv_url"));
                movieModel.setExtn(jsonObject.getString("extn"));
                movieModel.setSec(jsonObject.getString("sec"));
                movieModel.setHeaders(jsonObject.getString("headers"));
                // An entry is added only when all fifteen getString calls succeed; any missing key
                // throws, the element is logged and skipped, and the index still advances.
                this.activity.sliderItems.add(movieModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            i++;
        }
        this.activity.sliderAdapter.notifyDataSetChanged();
        // The visibility swap runs after notifyDataSetChanged, even when no entry was parsed.
        this.activity.slider.setVisibility(View.VISIBLE);
        this.activity.sliderShimmerView.setVisibility(View.GONE);
        this.activity.sliderShimmerView.hideShimmer();
    }

    public SlmMovieCallback(SLMActivity activity) {
        this.activity = activity;
    }
}
