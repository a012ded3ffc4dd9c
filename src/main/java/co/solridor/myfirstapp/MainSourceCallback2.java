package co.solridor.myfirstapp;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MovieCategory;
import unnamed.VolleyRequester;

/**
 * Fills the home screen's second row with the categories of the answer that the config key may see: an
 * "allow" list admits only the listed keys, otherwise a "deny" list excludes them.
 */
public final class MainSourceCallback2 implements VolleyRequester.JsonArrayCallback {
    public final MainActivity activity;

    public MainSourceCallback2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject item = response.getJSONObject(i);
                String allow = item.optString("allow", "");
                String deny = item.optString("deny", "");
                if (!allow.isEmpty() ? !Arrays.asList(allow.split("\\|")).contains(activity.configKey)
                        : !deny.isEmpty() && Arrays.asList(deny.split("\\|")).contains(activity.configKey)) {
                    continue;
                }
                MovieCategory category = new MovieCategory();
                category.setId(item.getInt("id"));
                category.setName(item.getString("name"));
                category.setImage_url(item.getString("image_url"));
                category.setImage_url_port(item.getString("image_url_port"));
                category.setIntent_config(MainActivity.parseIntentConfig(activity, item));
                activity.secondRowItems.add(category);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.row2Count = activity.secondRowItems.size();
        activity.row2Adapter.notifyDataSetChanged();
        activity.row2Shimmer.hideShimmerAdapter();
    }

    @Override
    public final void onError(String error) {
    }
}
