/*
 * Fills WLSeriesDetails with series cards from a result whose "metas" array holds entries with
 * imdb_id values. A separate metadata request is sent through jsonFetcher for each id, and each
 * response becomes a SeriesMetadata that is added to items when it has a poster. The content
 * layout stays hidden while the lookups run. A shared counter lets whichever callback finishes
 * last refresh the adapter, hide the progress bar and show the content. A missing "metas" array or
 * a failed outer request hides the progress bar and shows a "No Results Found" toast.
 */
package co.solridor.myfirstapp;

import android.text.TextUtils;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.FirebaseHelper;
import unnamed.SeriesMetadata;
import unnamed.ToastHelper;

public final class SeriesMetaCallback implements ApiClient.ResultCallback {

    public final WLSeriesDetails details;

    public SeriesMetaCallback(WLSeriesDetails details) {
        this.details = details;
    }

    @Override
    public final void onSuccess(JSONObject result) {
        final WLSeriesDetails activity = details;
        // Old cards are dropped first, so a new result replaces the list rather than extending it.
        if (activity.items != null) {
            activity.items.clear();
        }
        if(activity.contentLayout.getVisibility() == View.VISIBLE){
            activity.contentLayout.setVisibility(View.GONE);
        }
        try {
            final JSONArray metasArray = result.getJSONArray("metas");

            // With an empty array no lookups are sent, so only the progress bar is hidden and the
            // content layout stays gone.
            if (metasArray.length() > 0) {
                final int count = metasArray.length();
                // Counts finished lookups so the list is refreshed once all of them are done
                final AtomicInteger counter = new AtomicInteger(0);

                for (int i0 = 0; i0 < count; i0++) {
                    JSONObject entry = metasArray.getJSONObject(i0);
                    // optString yields an empty string when imdb_id is absent, and a request is
                    // still sent for that entry.
                    String imdbId = entry.optString("imdb_id");

                    // The URL joins baseUrl, the decrypted path segment, the id and a ".json"
                    // suffix.
                    activity.jsonFetcher.request(
                            activity.baseUrl + FirebaseHelper.decrypt("") + imdbId + ".json",
                            new ApiClient.ResultCallback() {
                                @Override
                                public void onSuccess(JSONObject response) {
                                    try {
                                        // A response without a "meta" object throws here and lands
                                        // in the catch, and the lookup is still counted in
                                        // finally.
                                        JSONObject meta = response.getJSONObject("meta");
                                        SeriesMetadata seriesMetadata = new SeriesMetadata();
                                        seriesMetadata.setSource("");
                                        seriesMetadata.setContent_type("series");
                                        seriesMetadata.setSeason_id(meta.optString("imdb_id"));
                                        String year = meta.optString("year");
                                        // When year is empty, releaseInfo is used instead, and a
                                        // trailing en dash is dropped. For example, "2019–"
                                        // becomes "2019" and the name reads "Show (2019)". With no
                                        // year at all, the name stays bare.
                                        if (year.equals("")){
                                            year = meta.optString("releaseInfo");
                                        }
                                        if(year.endsWith("\u2013")){
                                            year = year.substring(0, year.length() - 1);
                                        }
                                        seriesMetadata.setName(
                                                year.equals("") ?
                                                        meta.optString("name") :
                                                        meta.optString("name") + " (" + year + ")"
                                        );
                                        seriesMetadata.setLogo(meta.optString("poster"));
                                        seriesMetadata.setLogo_h(meta.optString("background"));
                                        seriesMetadata.setTitle_logo(meta.optString("logo"));
                                        seriesMetadata.setPlot(meta.optString("description"));
                                        // A missing genres key becomes a one-element array. Any
                                        // list shorter than two entries shows "NA", so ["Drama"]
                                        // gives "NA". Lists of two or more go through
                                        // parseStringArray and are joined with ", ".
                                        JSONArray genresArray = meta.has("genres")
                                                ? meta.optJSONArray("genres")
                                                : new JSONArray().put("");
                                        seriesMetadata.setYg(
                                                genresArray.length() >= 2
                                                        ? TextUtils.join(", ",
                                                        WLSeriesDetails.parseStringArray(details, genresArray))
                                                        : "NA"
                                        );
                                        // Cast follows the same rule as genres: fewer than two
                                        // names gives "NA".
                                        JSONArray castArray = meta.has("cast")
                                                ? meta.optJSONArray("cast")
                                                : new JSONArray().put("");
                                        seriesMetadata.setCast(
                                                castArray.length() >= 2
                                                        ? TextUtils.join(", ",
                                                        WLSeriesDetails.parseStringArray(details, castArray))
                                                        : "NA"
                                        );
                                        seriesMetadata.setDirector("");
                                        // Entries without a poster are parsed but never added.
                                        if (meta.has("poster")) {
                                            details.items.add(seriesMetadata);
                                        }
                                    } catch (JSONException e) {
                                        if (details.progressBar.isShown()) {
                                            details.progressBar.setVisibility(View.GONE);
                                        }
                                        e.printStackTrace();
                                    } finally {
                                        // Runs after both success and parse failure. With count 3,
                                        // the third lookup to finish, whichever it is, triggers
                                        // the single refresh.
                                        if (counter.incrementAndGet() == count) {
                                            details.adapter.notifyDataSetChanged();
                                            if (details.progressBar.isShown()) {
                                                details.progressBar.setVisibility(View.GONE);
                                            }
                                            details.contentLayout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    // The progress bar is hidden as soon as any lookup fails, even
                                    // before the rest finish. Failures also count toward the
                                    // total, so two successes and one error still reach 3 of 3 and
                                    // reveal the content.
                                    if (details.progressBar.isShown()) {
                                        details.progressBar.setVisibility(View.GONE);
                                    }
                                    if (counter.incrementAndGet() == count) {
                                        details.adapter.notifyDataSetChanged();
                                        if (details.progressBar.isShown()) {
                                            details.progressBar.setVisibility(View.GONE);
                                        }
                                        details.contentLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                    );
                }

            } else {
                if (activity.progressBar.getVisibility() == View.VISIBLE) {
                    activity.progressBar.setVisibility(View.GONE);
                }
            }

        } catch (JSONException e) {
            // Reached when the result has no "metas" array or an entry is not an object; the toast
            // reports no results.
            e.printStackTrace();
            if(activity.progressBar.getVisibility() == View.VISIBLE){
                activity.progressBar.setVisibility(View.GONE);
            }
            ToastHelper.showSuccess(activity, "No Results Found").show();
        }
    }

    @Override
    public final void onError(String error) {
        // Called when the outer request fails; it shows the same toast as the empty-result case.
        final WLSeriesDetails activity = details;
        if (activity.progressBar.isShown()) {
            activity.progressBar.setVisibility(View.GONE);
        }
        ToastHelper.showSuccess(activity, "No Results Found").show();
    }
}
