/*
 * Loads featured movies for the slider from the "data" array of a JSON object and appends one
 * Movie per entry to the activity's slider list. Both success and error end the same way: the
 * slider is made visible, the shimmer frame is hidden and stopped, and focus is restored to the
 * slider at the activity's focusIndex. On success the adapter is notified before the slider is
 * shown.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

/**
 * PCM → Slider (Featured Movies)
 */
public final class PcmDataCallback implements VolleyRequester.JsonObjectCallback {

    public final PCMActivity activity;

    public PcmDataCallback(PCMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {

        JSONArray array = response.optJSONArray("data");
        // optJSONArray returns null when "data" is absent or not an array. Swapping in an empty
        // array skips the loop, so the screen still leaves the loading state.
        if (array == null) array = new JSONArray();

        for (int i = 0; i < array.length(); i++) {
            try {
                // Set to the plain entry count, e.g. 5 entries give 5, with no extra slot. It is
                // assigned only when at least one entry exists.
                activity.sliderCount = array.length();
                JSONObject o = array.getJSONObject(i);

                Movie m = new Movie();
                // optString never throws and gives "" for a missing key, so missing fields become
                // empty strings. Only getJSONObject can throw here, when an element is not an
                // object; that entry is then skipped.
                m.setSource(o.optString("source"));
                m.setOriginal_source(o.optString("original_source"));
                m.setName(o.optString("name"));
                m.setLogo(o.optString("logo"));
                m.setLogo_h(o.optString("logo_h"));
                m.setPlot(o.optString("plot"));
                m.setYear(o.optString("year"));
                m.setLang(o.optString("lang"));
                m.setGenre(o.optString("genre"));
                m.setCast(o.optString("cast"));
                m.setDirector(o.optString("director"));
                m.setVideo(o.optString("video"));
                m.setWv_url(o.optString("wv_url"));
                m.setExtn(o.optString("extn"));
                m.setSec(o.optString("sec"));
                m.setHeaders(o.optString("headers"));

                activity.sliderMovies.add(m);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        activity.sliderAdapter.notifyDataSetChanged();
        activity.imageSlider.setVisibility(View.VISIBLE);
        activity.shimmerFrame.setVisibility(View.GONE);
        activity.shimmerFrame.hideShimmer();
        // Called last, once the slider is visible, so focus can land on a shown view.
        activity.restoreRowFocus("scrollIsInSlider", activity.focusIndex, null);
    }

    @Override
    public void onError(String message) {
        // The message is ignored; the screen leaves the loading state as for an empty response.
        activity.imageSlider.setVisibility(View.VISIBLE);
        activity.shimmerFrame.setVisibility(View.GONE);
        activity.shimmerFrame.hideShimmer();
        activity.restoreRowFocus("scrollIsInSlider", activity.focusIndex, null);
    }
}
