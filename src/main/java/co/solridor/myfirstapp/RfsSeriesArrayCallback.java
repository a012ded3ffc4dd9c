/*
 * Turns the results array of an ApiClient answer into SeriesMetadata entries for the Tamil row of
 * RFSActivity, each tagged with source RFlix and content type series, with empty cast and
 * director. Afterwards it refreshes tamil_adapter, hides tamilShimmer and runs addEmptyItem on the
 * list. These steps sit outside the try, so they run after a full parse, after a parse failure and
 * after an error alike.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.SeriesMetadata;

public final class RfsSeriesArrayCallback implements ApiClient.ResultCallback {
    public final RFSActivity activity;

    public RfsSeriesArrayCallback(RFSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        try {
            // Throws when results is missing, as with the empty object an error passes in; one try
            // wraps the whole loop, so a failure on any element also drops every element after it.
            JSONArray results = response.getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                // The count is the array length plus one, e.g. 12 results give 13; an empty array
                // never enters the loop and leaves it unchanged.
                if (results.length() > 0)
                    activity.tamilItemCount = results.length() + 1;
                String id = results.getJSONObject(i).optString("objectId");
                String name = results.getJSONObject(i).optString("seriesName");
                // The host is swapped for the image host and every "original" becomes "w200", e.g.
                // a path ending "/original/x.jpg" ends up as "/w200/x.jpg"; a missing key gives ""
                // and stays "".
                String logo = results.getJSONObject(i).optString("seriesPoster")
                        .replace("www.themoviedb.org", "image.tmdb.org")
                        .replace("original", "w200");
                String logoH = results.getJSONObject(i).optString("seriesBackdrop")
                        .replace("www.themoviedb.org", "image.tmdb.org")
                        .replace("original", "w200");
                String plot = results.getJSONObject(i).optString("seriesStoryline");
                String genre = results.getJSONObject(i).optString("seriesCategory");
                SeriesMetadata series = new SeriesMetadata();
                series.setSource("RFlix");
                series.setContent_type("series");
                series.setSeason_id(id);
                series.setName(name);
                series.setLogo(logo);
                series.setLogo_h(logoH);
                series.setPlot(plot);
                series.setYg(genre);
                series.setCast("");
                series.setDirector("");
                activity.tamil_items.add(series);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.tamil_adapter.notifyDataSetChanged();
        activity.tamilShimmer.hideShimmerAdapter();
        activity.addEmptyItem(activity.tamil_items);
    }

    @Override
    public final void onError(String error) {
        // A failed request ends the row as an answer without results does
        onSuccess(new JSONObject());
    }
}
