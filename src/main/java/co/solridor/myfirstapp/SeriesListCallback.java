/*
 * Fills SeriesDetails.allSeries from a JSON array of series and shows the list once parsing ends,
 * or reveals the retry button on a request error. Each element with a source becomes a
 * SeriesMetadata. Its fields are required, so a missing key throws and skips just that element.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.Button;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

public final class SeriesListCallback implements VolleyRequester.JsonArrayCallback {
    public final SeriesDetails activity;

    @Override public void onError(String error) {
        Button retryBtn = activity.findViewById(R.id.returnButtonRef);
        retryBtn.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONArray response) {
        int defaultTitleIndex = SeriesDetails.DEFAULT_INDEX;

        for (int i = 0; i < response.length(); i++) {
            try {
                int horizontalLimit = response.length();
                JSONObject item = response.getJSONObject(i);
                SeriesMetadata meta = new SeriesMetadata();
                String source = item.optString("source");
                // An element without a source shows the retry button but does not stop the loop;
                // the list is still revealed afterwards, leaving both visible.
                if (source.isEmpty()) {
                    Button retryBtn = activity.findViewById(R.id.returnButtonRef);
                    retryBtn.setVisibility(View.VISIBLE);
                    activity.progressBar.setVisibility(View.GONE);
                } else {
                    meta.setSource(item.getString("source"));
                    meta.setContent_type(item.getString("type"));
                    meta.setSeason_id(item.getString("season_id"));
                    meta.setName(item.getString("name"));
                    meta.setLogo(item.getString("logo"));
                    meta.setLogo_h(item.getString("logo_h"));
                    meta.setPlot(item.getString("plot"));
                    meta.setYg(item.getString("yg"));
                    meta.setCast(item.getString("cast"));
                    meta.setDirector(item.getString("director"));
                    // lang is read only for WebSeries or Anime sources, compared ignoring case, so
                    // other sources need no lang key.
                    if (item.optString("source").equalsIgnoreCase("WebSeries") ||
                            item.optString("source").equalsIgnoreCase("Anime")) {
                        meta.setLang(item.getString("lang"));
                    }
                    // A meta that failed partway never reaches allSeries, since the add comes
                    // after every getString.
                    activity.allSeries.add(meta);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs once after the loop, whether or not any element was added.
        activity.adapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
        activity.rootLayout.setVisibility(View.VISIBLE);
    }

    public SeriesListCallback(SeriesDetails activity) {
        this.activity = activity;
    }
}
