/*
 * Fills RFSActivity's series row from a "results" array. Each entry becomes a SeriesMetadata with
 * id, name, poster and backdrop links, storyline and category, and is appended to malayalam_items.
 * Afterwards the adapter is notified, the shimmer is hidden and addEmptyItem is called on the
 * list. A failed request runs the same ending through an empty object.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.SeriesMetadata;

public final class RFSSeriesCallback implements ApiClient.ResultCallback {
    public final RFSActivity activity;

    public RFSSeriesCallback(RFSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject obj) {
        try {
            JSONArray msy = obj.getJSONArray("results");
            for (int i = 0; i < msy.length(); i++) {

                if (msy.length() > 0) {
                    // Set to the array length plus one on every pass, so three results give 4.
                    activity.malayalamItemCount = msy.length() + 1;
                }

                String malayalamid = msy.getJSONObject(i).optString("objectId");
                String malayalamName = msy.getJSONObject(i).optString("seriesName");
                // The image host is swapped and the "original" size segment becomes "w200";
                // replace changes every occurrence of "original" in the link.
                String malayalamPic = msy.getJSONObject(i).optString("seriesPoster").replace("www.themoviedb.org", "image.tmdb.org").replace("original", "w200");
                String malayalamBanner = msy.getJSONObject(i).optString("seriesBackdrop").replace("www.themoviedb.org", "image.tmdb.org").replace("original", "w200");
                String malayalamDesc = msy.getJSONObject(i).optString("seriesStoryline");
                String malayalamGenre = msy.getJSONObject(i).optString("seriesCategory");

                final SeriesMetadata modelmalayalam = new SeriesMetadata();
                modelmalayalam.setSource("RFlix");
                modelmalayalam.setContent_type("series");
                modelmalayalam.setSeason_id(malayalamid);
                modelmalayalam.setName(malayalamName);
                modelmalayalam.setLogo(malayalamPic);
                modelmalayalam.setLogo_h(malayalamBanner);
                modelmalayalam.setPlot(malayalamDesc);
                modelmalayalam.setYg(malayalamGenre);
                modelmalayalam.setCast("");
                modelmalayalam.setDirector("");
                activity.malayalam_items.add(modelmalayalam);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.malayalam_adapter.notifyDataSetChanged();
        activity.malayalamShimmer.hideShimmerAdapter();
        activity.addEmptyItem(activity.malayalam_items);
    }

    @Override
    public final void onError(String error) {
        // A failed request ends the row as an answer without results does
        onSuccess(new JSONObject());
    }
}
