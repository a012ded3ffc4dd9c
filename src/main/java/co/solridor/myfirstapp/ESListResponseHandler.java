/*
 * Turns a JSON array of movie records into Movie objects appended to the activity's slider list,
 * then swaps the loading shimmer for the slider and scrolls to the slider row. Each record is read
 * with getString, so a record lacking any of the fifteen keys throws, is logged and skipped, while
 * the records after it are still added. Failed requests are ignored.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class ESListResponseHandler
        implements VolleyRequester.JsonArrayCallback {
    public final ESActivity activity;

    public ESListResponseHandler(ESActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                // Set to the full array length on every pass, so it counts skipped records too; an
                // empty array never sets it.
                activity.sliderCount = response.length();
                JSONObject item = response.getJSONObject(i);
                Movie obj = new Movie();
                obj.setSource(item.getString("source"));
                obj.setOriginal_source(item.getString("original_source"));
                obj.setName(item.getString("name"));
                obj.setLogo(item.getString("logo"));
                obj.setLogo_h(item.getString("logo_h"));
                obj.setPlot(item.getString("plot"));
                obj.setYear(item.getString("year"));
                obj.setGenre(item.getString("genre"));
                obj.setCast(item.getString("cast"));
                obj.setDirector(item.getString("director"));
                obj.setVideo(item.getString("video"));
                obj.setWv_url(item.getString("wv_url"));
                obj.setExtn(item.getString("extn"));
                obj.setSec(item.getString("sec"));
                obj.setHeaders(item.getString("headers"));
                // Added only after every field is read, so a record that fails partway leaves
                // nothing behind.
                activity.sliderItems.add(obj);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after the loop even for an empty array, so the slider is shown with no items.
        activity.sliderAdapter.notifyDataSetChanged();
        activity.slider.setVisibility(View.VISIBLE);
        activity.sliderShimmer.setVisibility(View.GONE);
        activity.sliderShimmer.hideShimmer();
        activity.scrollRowAndFocus("scrollIsInSlider", 0, null);
    }

    /**
     * Nothing happens here, so the shimmer keeps showing and the slider stays hidden.
     */
    @Override
    public void onError(String message) {
    }
}
