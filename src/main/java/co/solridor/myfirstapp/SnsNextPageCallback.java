/*
 * Fills SNSActivity's third row from a JSON array of series. Each row becomes a SeriesMetadata
 * with source, type, season id, name, both logos, plot, yg, cast and director, and is appended to
 * thirdList. After the loop the adapter is notified, the shimmer is hidden and a placeholder item
 * is added through the activity.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

public final class SnsNextPageCallback implements VolleyRequester.JsonArrayCallback {
    public final SNSActivity activity;

    public SnsNextPageCallback(SNSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                // thirdCount becomes the array length plus one, so 5 rows give 6. It is set only
                // inside the loop, so an empty response leaves it unchanged.
                if (response.length() > 0) activity.thirdCount = response.length() + 1;
                JSONObject row = response.getJSONObject(i);

                SeriesMetadata db = new SeriesMetadata();

                db.setSource(row.getString("source"));
                db.setContent_type(row.getString("type"));
                db.setSeason_id(row.getString("season_id"));
                db.setName(row.getString("name"));
                db.setLogo(row.getString("logo"));
                db.setLogo_h(row.getString("logo_h"));
                db.setPlot(row.getString("plot"));
                db.setYg(row.getString("yg"));
                db.setCast(row.getString("cast"));

                db.setDirector(row.getString("director"));

                // The item is added only after every key has been read, so a row missing any key
                // is dropped whole.
                activity.thirdList.add(db);


            } catch (JSONException e) {
                // A bad row is logged and skipped, and the remaining rows are still processed.
                e.printStackTrace();
            }

        }

        // These steps run once after the loop, even when the response is empty.
        activity.thirdAdapter.notifyDataSetChanged();
        activity.row3Shimmer.hideShimmerAdapter();
        activity.addPlaceholderItem(activity.thirdList);
    }

    @Override
    public void onError(String error) {

    }
}
