/*
 * Builds the fifth row of MainActivity from a JSON array of categories. Each object passes an
 * allow/deny check against configKey before it becomes a MovieCategory in fifthRowItems, with
 * launch settings from MainActivity.parseIntentConfig. When the loop ends, row5Count is set from
 * the list size, the adapter refreshed and the shimmer hidden.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MovieCategory;
import unnamed.VolleyRequester;

public final class MainSectionLoader implements VolleyRequester.JsonArrayCallback {
    public final MainActivity activity;
    public MainSectionLoader(MainActivity a) { activity = a; }

    @Override
    public final void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                MainActivity act = activity;
                JSONObject jsonObject = response.getJSONObject(i);
                // Visibility by config key:
                // "allow": show only to the listed entries
                // "deny":  show to all except the listed entries
                // Neither key present       → always visible
                MovieCategory main = new MovieCategory();
                {
                    String jsonAllow = jsonObject.optString("allow", "");
                    String jsonDeny  = jsonObject.optString("deny",  "");
                    boolean visible  = true;
                    if (!jsonAllow.isEmpty()) {
                        // Entries are separated by a literal |. For example, allow "x|y" with
                        // configKey "y" keeps the entry, while deny "x|y" with "y" drops it. Deny
                        // is consulted only when allow is empty.
                        visible = java.util.Arrays.asList(jsonAllow.split("\\|")).contains(act.configKey);
                    } else if (!jsonDeny.isEmpty()) {
                        visible = !java.util.Arrays.asList(jsonDeny.split("\\|")).contains(act.configKey);
                    }
                    // Hidden objects leave the loop here, before id or name is parsed.
                    if (!visible) continue;
                }
                // A missing id, name or image key throws JSONException; only this object is lost
                // and the rest still load.
                main.setId(jsonObject.getInt("id"));
                main.setName(jsonObject.getString("name"));
                main.setImage_url(jsonObject.getString("image_url"));
                main.setImage_url_port(jsonObject.getString("image_url_port"));
                main.setIntent_config(MainActivity.parseIntentConfig(act, jsonObject));
                act.fifthRowItems.add(main);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Counts the list after filtering, so hidden and malformed entries are excluded.
        activity.row5Count = activity.fifthRowItems.size();
        activity.row5Adapter.notifyDataSetChanged();
        activity.row5Shimmer.hideShimmerAdapter();
    }

    @Override
    public final void onError(String error) {
    }
}
