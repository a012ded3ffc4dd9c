/*
 * Fills RFSActivity's hindi row with SeriesMetadata built from a "results" array, each tagged with
 * source "RFlix" and content type "series". After parsing it always refreshes the adapter, hides
 * the shimmer and lets the activity add its empty item.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.SeriesMetadata;

public final class RflixResultsCallback implements ApiClient.ResultCallback {
    public final RFSActivity activity;

    public RflixResultsCallback(RFSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("results");
            for (int i = 0; i < array.length(); i++) {
                if (array.length() > 0) {
                    // The loop body runs only when results exist, so hindiItemCount is written
                    // only then, as the count plus one (12 results give 13).
                    activity.hindiItemCount = array.length() + 1;
                }
                String objectId = array.getJSONObject(i).optString("objectId");
                String seriesName = array.getJSONObject(i).optString("seriesName");
                // Both poster and backdrop URLs have their host swapped and every "original"
                // replaced by "w200". optString turns an absent field into "", which then stays
                // "".
                String logo = array.getJSONObject(i).optString("seriesPoster").replace("www.themoviedb.org", "image.tmdb.org").replace("original", "w200");
                String logoH = array.getJSONObject(i).optString("seriesBackdrop").replace("www.themoviedb.org", "image.tmdb.org").replace("original", "w200");
                String plot = array.getJSONObject(i).optString("seriesStoryline");
                String category = array.getJSONObject(i).optString("seriesCategory");

                SeriesMetadata episodeInfo = new SeriesMetadata();
                episodeInfo.setSource("RFlix");
                episodeInfo.setContent_type("series");
                episodeInfo.setSeason_id(objectId);
                episodeInfo.setName(seriesName);
                episodeInfo.setLogo(logo);
                episodeInfo.setLogo_h(logoH);
                episodeInfo.setPlot(plot);
                episodeInfo.setYg(category);
                episodeInfo.setCast("");
                episodeInfo.setDirector("");
                activity.hindi_items.add(episodeInfo);
            }
        } catch (JSONException e) {
            // A bad entry ends the loop, and series added before it stay in the list.
            e.printStackTrace();
        }
        // Runs after success, a parse failure or an empty object. For new JSONObject()
        // getJSONArray throws, so nothing is added but the row still finishes.
        activity.hindi_adapter.notifyDataSetChanged();
        activity.hindiShimmer.hideShimmerAdapter();
        activity.addEmptyItem(activity.hindi_items);
    }

    @Override
    public void onError(String message) {
        // A failed request ends the row as an answer without results does
        onSuccess(new JSONObject());
    }
}
