/*
 * Shows HollyHub search results in HHSeriesDetails for one query string. Each response first
 * clears earlier results and hides the list. The body is then parsed as JSON with a status and a
 * data array, and every entry whose title contains the query, ignoring case, is appended as a
 * SeriesMetadata and shown at once. A request failure, status "0", a JSON error or no matching
 * title each end with the progress bar hidden and a "No Results Found" toast.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.SeriesMetadata;
import unnamed.ToastHelper;

public final class SeriesSearchCallback implements ApiClient.StringCallback {
    public final HHSeriesDetails activity;
    public final String query;

    @Override public void onFailure() {
        if (activity.progressBar.isShown()) activity.progressBar.setVisibility(View.GONE);
        ToastHelper.showSuccess(activity, "No Results Found").show();
    }

    @Override
    public void onSuccess(String response) {
        // Clearing before parsing keeps the results of a previous query from mixing with this one.
        if (activity.seriesList != null) {
            activity.seriesList.clear();
            activity.adapter.notifyDataSetChanged();
        }
        if (activity.recyclerView.getVisibility() == View.VISIBLE)
            activity.recyclerView.setVisibility(View.GONE);

        try {
            JSONObject json = new JSONObject(response);
            // status is compared as a string, and a missing key throws, which lands in the catch
            // below.
            if (json.getString("status").equals("0")) {
                activity.progressBar.setVisibility(View.GONE);
                ToastHelper.showSuccess(activity, "No Results Found").show();
            } else {
                JSONArray items = json.getJSONArray("data");
                boolean found = false;
                for (int i = 0; i < items.length(); i++) {
                    JSONObject obj = items.getJSONObject(i);
                    SeriesMetadata meta = new SeriesMetadata();
                    // Punctuation is stripped only for matching. "Spider-Man" becomes "SpiderMan",
                    // which matches "spiderman"; the original title is also checked, so
                    // "spider-man" matches too. The stored name keeps the original title.
                    String title = obj.optString("title").replaceAll("[^a-zA-Z0-9\\s]", "");
                    if (StringUtils.containsIgnoreCase(title, query)
                            || StringUtils.containsIgnoreCase(obj.optString("title"), query)) {
                        // Entries carry a fixed source and type, and id becomes the season id. yg,
                        // cast and director are left empty, as none of them is read from the
                        // entry.
                        meta.setSource("HollyHub");
                        meta.setContent_type("series");
                        meta.setSeason_id(obj.optString("id"));
                        meta.setName(obj.optString("title"));
                        meta.setLogo(obj.optString("poster_path"));
                        meta.setLogo_h(obj.optString("backdrop_path"));
                        meta.setPlot(obj.optString("overview"));
                        meta.setYg("");
                        meta.setCast("");
                        meta.setDirector("");
                        activity.seriesList.add(meta);
                        found = true;
                        // Notifies only the new last position, so the adapter updates just that
                        // row for each match.
                        activity.adapter.notifyItemInserted(activity.seriesList.size() - 1);
                        // If no title matches, the check after the loop hides the progress bar and
                        // shows the toast.
                        if (activity.progressBar.isShown()) {
                            activity.progressBar.setVisibility(View.GONE);
                        }
                        activity.recyclerView.setVisibility(View.VISIBLE);
                    }
                }
                // found is set only by a match, so a data array that is empty or has no matching
                // title ends here.
                if (!found) {
                    if (activity.progressBar.isShown()) activity.progressBar.setVisibility(View.GONE);
                    ToastHelper.showSuccess(activity, "No Results Found").show();
                }
            }
        } catch (JSONException e) {
            if (activity.progressBar.isShown()) activity.progressBar.setVisibility(View.GONE);
            ToastHelper.showSuccess(activity, "No Results Found").show();
            e.printStackTrace();
        }
    }

    public SeriesSearchCallback(HHSeriesDetails activity, String query) {
        this.activity = activity;
        this.query = query;
    }
}
