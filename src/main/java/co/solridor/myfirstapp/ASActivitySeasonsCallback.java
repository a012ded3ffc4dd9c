/*
 * Fills ASActivity's series row from a JSON array. Each element becomes a SeriesMetadata with ten
 * string fields and is appended to seriesItems. Afterwards seriesAdapter is refreshed, its shimmer
 * hidden and addEmptyItem called on the list. It follows the same steps as the episodes callback
 * but writes to the series fields instead of the card fields.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

/**
 * Callback handler for fetching series seasons/episodes.
 */
public final class ASActivitySeasonsCallback
        implements VolleyRequester.JsonArrayCallback {

    public final ASActivity activity;

    public ASActivitySeasonsCallback(ASActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray response) {
        for (int index = 0; index < response.length(); ++index) {
            try {
                ASActivity act = this.activity;
                if (response.length() > 0) {
                    // seriesCount is the element count plus one, so 3 elements give 4; it is
                    // written only when at least one element exists.
                    act.seriesCount = response.length() + 1;
                }

                JSONObject season = response.getJSONObject(index);
                SeriesMetadata metadata = new SeriesMetadata();
                metadata.setSource(season.getString("source"));
                metadata.setContent_type(season.getString("type"));
                metadata.setSeason_id(season.getString("season_id"));
                metadata.setName(season.getString("name"));
                metadata.setLogo(season.getString("logo"));
                metadata.setLogo_h(season.getString("logo_h"));
                metadata.setPlot(season.getString("plot"));
                metadata.setYg(season.getString("yg"));
                metadata.setCast(season.getString("cast"));
                metadata.setDirector(season.getString("director"));

                // Reached only when every getString succeeded, so a record missing any key is
                // skipped entirely and the loop moves on.
                act.seriesItems.add(metadata);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        this.activity.seriesAdapter.notifyDataSetChanged();
        this.activity.seriesShimmer.hideShimmerAdapter();
        this.activity.addEmptyItem(this.activity.seriesItems);
    }

    /**
     * Nothing here hides seriesShimmer or refreshes the adapter, so after a failure the row keeps
     * whatever state it had.
     */
    @Override
    public void onError(String error) {
        // No-op
    }
}
