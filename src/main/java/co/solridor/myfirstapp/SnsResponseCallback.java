/*
 * Parses a JSON series array into SeriesMetadata objects and appends them to the activity's series
 * list. It then refreshes the adapter, hides the row shimmer and has the activity add a
 * placeholder item. The list is appended to and never cleared here, so repeated calls accumulate
 * entries.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

public final class SnsResponseCallback implements VolleyRequester.JsonArrayCallback {
    private final SNSActivity activity;

    public SnsResponseCallback(SNSActivity snsActivity) {
        this.activity = snsActivity;
    }

    @Override
    public void onSuccess(JSONArray main) {
        for (int i = 0; i < main.length(); i++) {
            try {
                if (main.length() > 0) {
                    // Set to one more than the array length, so 5 entries give 6. Because it comes
                    // from the array length, entries that later fail to parse are counted too.
                    activity.seriesCount = main.length() + 1;
                }
                JSONObject each_item = main.getJSONObject(i);
                SeriesMetadata content = new SeriesMetadata();

                // Every field here uses getString, so an entry missing any of these keys is
                // skipped.
                content.setSource(each_item.getString("source"));
                content.setContent_type(each_item.getString("type"));
                content.setSeason_id(each_item.getString("season_id"));
                content.setName(each_item.getString("name"));
                content.setLogo(each_item.getString("logo"));
                content.setLogo_h(each_item.getString("logo_h"));
                content.setPlot(each_item.getString("plot"));
                content.setYg(each_item.getString("yg"));
                content.setCast(each_item.getString("cast"));
                content.setDirector(each_item.getString("director"));

                activity.seriesList.add(content);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.seriesAdapter.notifyDataSetChanged();
        activity.row1Shimmer.hideShimmerAdapter();
        activity.addPlaceholderItem(activity.seriesList);
    }

    @Override

    public void onError(String error) {

    }
}
