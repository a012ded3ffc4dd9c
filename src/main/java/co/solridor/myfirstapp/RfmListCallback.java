/*
 * Volley JSON-array callback that fills RFMActivity's banner list. Each array element becomes a
 * Movie with fifteen string fields copied by key. After all elements are processed, the banner
 * adapter is refreshed, the slider is shown and the shimmer placeholder is hidden. Errors are
 * ignored, so the shimmer stays on screen.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class RfmListCallback implements VolleyRequester.JsonArrayCallback {
    public final RFMActivity activity;

    public RfmListCallback(RFMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                // bannerSize is set to the full response length, not the number of items added.
                // With 5 elements of which one fails to parse, bannerSize is 5 but bannerItems
                // gains 4. An empty response leaves bannerSize unchanged.
                activity.bannerSize = response.length();
                JSONObject jsonObject = response.getJSONObject(i);
                Movie item = new Movie();
                // getString throws when a key is missing. An element lacking any of the fifteen
                // keys is therefore skipped whole and never added, even if earlier setters on it
                // succeeded.
                item.setSource(jsonObject.getString("source"));
                item.setOriginal_source(jsonObject.getString("original_source"));
                item.setName(jsonObject.getString("name"));
                item.setLogo(jsonObject.getString("logo"));
                item.setLogo_h(jsonObject.getString("logo_h"));
                item.setPlot(jsonObject.getString("plot"));
                item.setYear(jsonObject.getString("year"));
                item.setGenre(jsonObject.getString("genre"));
                item.setCast(jsonObject.getString("cast"));
                item.setDirector(jsonObject.getString("director"));
                item.setVideo(jsonObject.getString("video"));
                item.setWv_url(jsonObject.getString("wv_url"));
                item.setExtn(jsonObject.getString("extn"));
                item.setSec(jsonObject.getString("sec"));
                item.setHeaders(jsonObject.getString("headers"));
                activity.bannerItems.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This runs after the loop even when the response is empty or every element failed, so the
        // slider is revealed with whatever items bannerItems already held.
        activity.bannerAdapter.notifyDataSetChanged();
        activity.bannerSlider.setVisibility(View.VISIBLE);
        activity.bannerShimmer.setVisibility(View.GONE);
        activity.bannerShimmer.hideShimmer();
    }
    
    /**
     * Nothing is done on error: the shimmer keeps showing and the slider stays in its previous
     * visibility.
     */
    @Override
    public void onError(String error) {
        
    }
}
