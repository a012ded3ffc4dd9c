/*
 * Builds MainActivity's sixth row from a JSON array of category items. It keeps only items whose
 * allow or deny list admits the activity's configKey. Each kept item becomes a MovieCategory with
 * its id, name, images, the intent config from MainActivity.parseIntentConfig, the raw allow and
 * deny strings, and a resolved source table. After the loop, row6Count is set to the list size,
 * row6Adapter is refreshed and the shimmer hidden.
 */
package co.solridor.myfirstapp;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MovieCategory;
import unnamed.VolleyRequester;

/**
 * Callback handler for fetching main activity items.
 */
public final class MainActivityItemsCallback
        implements VolleyRequester.JsonArrayCallback {

    public final MainActivity activity;

    public MainActivityItemsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray response) {
        for (int index = 0; index < response.length(); ++index) {
            try {
                JSONObject item = response.getJSONObject(index);
                MovieCategory channelItem = new MovieCategory();

                // Both lists are pipe-separated strings, and a missing key yields an empty string,
                // which means no filter of that kind.
                String allowedVersions = item.optString("allow", "");
                String deniedVersions = item.optString("deny", "");

                // Filter by the allow list, or else by the deny list
                boolean shouldAdd = true;
                // allow takes precedence: when it is non-empty, deny is ignored. For example,
                // allow "a|b" with configKey "b" keeps the item, while no allow and deny "a|b"
                // with configKey "a" drops it.
                if (!allowedVersions.isEmpty()) {
                    // The pipe is escaped because split takes a regex; entries must match
                    // configKey exactly, so surrounding spaces prevent a match.
                    List<String> allowedList = Arrays.asList(allowedVersions.split("\\|"));
                    shouldAdd = allowedList.contains(this.activity.configKey);
                } else if (!deniedVersions.isEmpty()) {
                    List<String> deniedList = Arrays.asList(deniedVersions.split("\\|"));
                    shouldAdd = !deniedList.contains(this.activity.configKey);
                }

                if (shouldAdd) {
                    // A missing id, name or image field throws here, and the catch drops only this
                    // item while the loop continues.
                    channelItem.setId(item.getInt("id"));
                    channelItem.setName(item.getString("name"));
                    channelItem.setImage_url(item.getString("image_url"));
                    channelItem.setImage_url_port(item.getString("image_url_port"));
                    channelItem.setIntent_config(MainActivity.parseIntentConfig(this.activity, item));
                    channelItem.setAllow(allowedVersions);
                    channelItem.setDeny(deniedVersions);
                    channelItem.setSource_name(item.optString("source_name", ""));

                    // The source table falls back in order to source_table, then source, then
                    // name, taking the first non-empty value.
                    String sourceTable = item.optString("source_table", "");
                    if (sourceTable.isEmpty()) sourceTable = item.optString("source", "");
                    if (sourceTable.isEmpty()) sourceTable = item.getString("name");
                    channelItem.setSource_table(sourceTable);

                    this.activity.sixthRowItems.add(channelItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The count uses the list size rather than the array length, so filtered or failed items
        // are excluded, and items already in sixthRowItems are counted too.
        this.activity.row6Count = this.activity.sixthRowItems.size();
        this.activity.row6Adapter.notifyDataSetChanged();
        this.activity.row6Shimmer.hideShimmerAdapter();
    }

    @Override
    public void onError(String error) {
        // No-op
    }
}
