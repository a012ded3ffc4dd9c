/*
 * Fills the activity's third-row list from a JSON array of series objects, one SeriesMetadata per
 * entry. After the loop it refreshes the adapter, hides the shimmer and calls addPlaceholderItem
 * on the list, in that order. Errors are dropped, and the row is left as it was.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

/**
 * EWS → Third row TV Series
 */
public final class EwsResponseHandler implements VolleyRequester.JsonArrayCallback {

    public final EWSActivity activity;

    public EwsResponseHandler(EWSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            try {
                // Set to one more than the entry count, so 4 entries give 5. It is assigned only
                // inside the loop, so an empty array leaves the previous count unchanged.
                if (array.length() > 0) activity.thirdRowCount = array.length() + 1;
                // getString throws if any key is missing or null. The item is added only after all
                // ten setters succeed, so a bad entry is skipped whole and the loop goes on.
                JSONObject o = array.getJSONObject(i);
                SeriesMetadata s = new SeriesMetadata();
                s.setSource(o.getString("source"));
                s.setContent_type(o.getString("type"));
                s.setSeason_id(o.getString("season_id"));
                s.setName(o.getString("name"));
                s.setLogo(o.getString("logo"));
                s.setLogo_h(o.getString("logo_h"));
                s.setPlot(o.getString("plot"));
                s.setYg(o.getString("yg"));
                s.setCast(o.getString("cast"));
                s.setDirector(o.getString("director"));
                activity.thirdRowItems.add(s);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Runs even when every entry failed, so the shimmer is still hidden and the placeholder
        // call still happens on an empty result.
        activity.thirdRowAdapter.notifyDataSetChanged();
        activity.thirdRowShimmer.hideShimmerAdapter();
        activity.addPlaceholderItem(activity.thirdRowItems);
    }

    @Override
    public void onError(String msg) {
        // silently ignore
    }
}
