package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

/**
 * Appends one SeriesMetadata per array element to topItems, then refreshes the top list
 * once.
 */
public final class ListLoadCallback implements VolleyRequester.JsonArrayCallback {

    public final Z5SActivity activity;

    public ListLoadCallback(Z5SActivity z5SActivity) {
        activity = z5SActivity;
    }

    @Override
    public final void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                if (response.length() > 0)
                    activity.topCount = response.length() + 1;
                JSONObject jsonObject = response.getJSONObject(i);
                SeriesMetadata seriesMetadata = new SeriesMetadata();
                seriesMetadata.setSource(jsonObject.getString("source"));
                seriesMetadata.setContent_type(jsonObject.getString("type"));
                seriesMetadata.setSeason_id(jsonObject.getString("season_id"));
                seriesMetadata.setName(jsonObject.getString("name"));
                seriesMetadata.setLogo(jsonObject.getString("logo"));
                seriesMetadata.setLogo_h(jsonObject.getString("logo_h"));
                seriesMetadata.setPlot(jsonObject.getString("plot"));
                seriesMetadata.setYg(jsonObject.getString("yg"));
                seriesMetadata.setCast(jsonObject.getString("cast"));
                seriesMetadata.setDirector(jsonObject.getString("director"));
                activity.topItems.add(seriesMetadata);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // Runs even for an empty array, after every element has been handled.
        activity.topAdapter.notifyDataSetChanged();
        activity.topShimmer.hideShimmerAdapter();
        activity.addEmptyItem(activity.topItems);
    }

    @Override
    public final void onError(String error) {

    }
}
