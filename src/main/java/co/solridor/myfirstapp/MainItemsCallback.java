/*
 * Builds the main screen's third row from a JSON array of categories. Each element is filtered by
 * its pipe-separated allow or deny list against the activity's configKey. Elements that pass
 * become MovieCategory objects appended to thirdRowItems, and the adapter is notified of each
 * insert. row3Count and the row shimmer are refreshed after every element, whether or not it was
 * kept.
 */
package co.solridor.myfirstapp;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MovieCategory;
import unnamed.VolleyRequester;

public final class MainItemsCallback implements VolleyRequester.JsonArrayCallback {
    public final MainActivity activity;

    public MainItemsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONArray response) {
        for (int index = 0; index < response.length(); index++) {
            try {

                JSONObject obj = response.getJSONObject(index);

                // -------- CONFIG CHECK --------
                String allow = obj.optString("allow", "");
                String deny = obj.optString("deny", "");

                boolean isAllowed;

                // A non-empty allow list takes precedence and deny is not consulted. For example,
                // allow "a|b" keeps the item for configKey "b" and drops it for "c". Matching uses
                // List.contains, so tokens must match exactly, including case and spaces.
                if (!allow.isEmpty()) {

                    // ALLOW MODE
                    ArrayList<String> allowList =
                            new ArrayList<>(Arrays.asList(allow.split("\\|")));

                    // The pipe is escaped because split takes a regex; an unescaped "|" matches
                    // the empty string and would split between characters.
                    isAllowed = allowList.contains(activity.configKey);

                } else if (!deny.isEmpty()) {

                    // DENY MODE
                    ArrayList<String> denyList =
                            new ArrayList<>(Arrays.asList(deny.split("\\|")));

                    // Deny mode keeps the item unless configKey is listed; deny "x|y" drops it
                    // only for configKeys x and y.
                    isAllowed = !denyList.contains(activity.configKey);

                } else {

                    // allow + deny both empty → ALLOW ALL
                    isAllowed = true;
                }
                // -------- END CONFIG CHECK --------

                if (isAllowed) {
                    MovieCategory content3 = new MovieCategory();

                    content3.setId(obj.getInt("id"));
                    content3.setName(obj.getString("name"));
                    content3.setImage_url(obj.getString("image_url"));
                    content3.setImage_url_port(obj.getString("image_url_port"));

                    content3.setIntent_config(MainActivity.parseIntentConfig(activity, obj));
                    content3.setAllow(allow);
                    content3.setDeny(deny);

                    content3.setSource_name(obj.optString("source_name", ""));

                    // The stored table name falls back from source_table to source and then to the
                    // category name.
                    String sourceTable = obj.optString("source_table", "");
                    if (sourceTable.isEmpty()) {
                        sourceTable = obj.optString("source", "");
                    }
                    if (sourceTable.isEmpty()) {
                        sourceTable = obj.getString("name");
                    }
                    content3.setSource_table(sourceTable);

                    activity.thirdRowItems.add(content3);
                    // The insert is reported at the new last index, which is only valid after add
                    // has grown the list.
                    activity.row3Adapter.notifyItemInserted(activity.thirdRowItems.size() - 1);
                }

                activity.row3Count = activity.thirdRowItems.size();

                activity.row3Shimmer.hideShimmerAdapter();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onError(String error) {
    }
}
