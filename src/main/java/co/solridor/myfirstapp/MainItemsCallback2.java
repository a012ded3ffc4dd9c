/*
 * Fills MainActivity's first row from a JSON array of categories. It keeps only rows whose allow
 * or deny list admits the activity's configKey. Each admitted row becomes a MovieCategory, with
 * id, name, both image URLs and an intent config, and is appended to firstRowItems.
 */
package co.solridor.myfirstapp;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MovieCategory;
import unnamed.VolleyRequester;

public final class MainItemsCallback2 implements VolleyRequester.JsonArrayCallback {
    public final MainActivity activity;

    public MainItemsCallback2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject row = response.getJSONObject(i);
                MovieCategory db = new MovieCategory();

                String allow = row.optString("allow", "");
                String deny = row.optString("deny", "");
                boolean isAllowed;

                // An allow list admits only the listed tags; otherwise a deny list excludes them
                if (!allow.isEmpty()) {
                    // Tags are split on the pipe character and matched exactly, so allow "a|b"
                    // admits the row for configKey "b" but not for "B".
                    List<String> allowList = Arrays.asList(allow.split("\\|"));
                    isAllowed = allowList.contains(activity.configKey);
                } else if (!deny.isEmpty()) {
                    List<String> denyList = Arrays.asList(deny.split("\\|"));
                    isAllowed = !denyList.contains(activity.configKey);
                } else {
                    // With neither list set, the row is shown for every key.
                    isAllowed = true;
                }

                if (isAllowed) {
                    db.setId(row.getInt("id"));
                    db.setName(row.getString("name"));
                    db.setImage_url(row.getString("image_url"));
                    db.setImage_url_port(row.getString("image_url_port"));
                    db.setIntent_config(MainActivity.parseIntentConfig(activity,row));

                    // The item is added only after every getter has succeeded, so a row missing
                    // any required key never enters the list half filled.
                    activity.firstRowItems.add(db);
                }

                // The count, adapter and shimmer are refreshed for each row that parses, whether
                // it was admitted or not. A row that throws skips this step.
                int newCount = activity.firstRowItems.size();
                activity.row1Count = newCount;
                activity.row1Adapter.notifyDataSetChanged();
                activity.row1Shimmer.hideShimmerAdapter();

            } catch (JSONException e) {
                // A malformed row is logged and skipped, and the loop goes on to the next one.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String error) {}
}
