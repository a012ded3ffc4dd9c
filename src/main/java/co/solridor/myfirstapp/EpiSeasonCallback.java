/*
 * Handles the response to an episode-list request for one season page. It parses the body into an
 * array, appends each matching entry as an EpisodeItem to the owning EpiDetails activity's episode
 * list, notifies the adapter after each insert and finally moves focus to the activity's selected
 * index. The requested season id, table source and page number are fixed when the callback is
 * built. The callback reads and writes several of the activity's fields, including hasMore,
 * loadedCount and firstLoad. On failure it only dismisses the loading dialog.
 */
package co.solridor.myfirstapp;

import android.app.Dialog;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EpisodeItem;
import unnamed.VolleyRequester.StringCallback;

public final class EpiSeasonCallback implements StringCallback {
    public final EpiDetails activity;
    public final String seasonId;
    public final String tableSource;
    public final int pageNo;

    public EpiSeasonCallback(EpiDetails epiDetails, String string, String string2, int n) {
        this.activity = epiDetails;
        this.seasonId = string;
        this.tableSource = string2;
        this.pageNo = n;
    }

    @Override
    public final void onSuccess(String string) {
        EpiDetails epiDetails = this.activity;
        View progressView = epiDetails.progressView;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        // The body is accepted in three forms: an object holding a "data" array, an object holding
        // a "seasons" array, or a bare array. Anything else becomes an empty array, so the loop
        // adds nothing but focus is still restored at the end.
        JSONArray jSONArray6 = null;
        try {
            JSONObject jSONObject = new JSONObject(string);
            jSONArray6 = jSONObject.optJSONArray("data");
            if (jSONArray6 == null) {
                jSONArray6 = jSONObject.optJSONArray("seasons");
            }
            // hasMore is only overwritten here when the key is present; the per-item checks below
            // can change it again.
            if (jSONObject.has("hasMore")) {
                epiDetails.hasMore = jSONObject.optBoolean("hasMore", false);
            }
        }
        catch (JSONException exception) {
            // The response may be a bare array instead of an object
            try {
                jSONArray6 = new JSONArray(string);
            }
            catch (JSONException exception2) {
                // Unparseable responses are treated as an empty list below
            }
        }
        if (jSONArray6 == null) {
            jSONArray6 = new JSONArray();
        }
        Dialog loadingDialog = epiDetails.loadingDialog;
        // The isFinishing check keeps the dialog from being dismissed on an activity that is being
        // torn down.
        if (loadingDialog != null && loadingDialog.isShowing() && !epiDetails.isFinishing()) {
            epiDetails.loadingDialog.dismiss();
        }
        for (int i2 = 0; i2 < jSONArray6.length(); i2++) {
            try {
                // loadedCount holds the size of this response's array, not a total across pages.
                epiDetails.loadedCount = jSONArray6.length();
                JSONObject jSONObject = jSONArray6.getJSONObject(i2);
                EpisodeItem ei = new EpisodeItem();
                String itemSeasonId = jSONObject.optString("season_id");
                String seriesIdTrimmed = "";
                String string3;
                if (itemSeasonId != null) {
                    string3 = itemSeasonId.trim();
                } else {
                    string3 = "";
                }
                String requested = this.seasonId;
                String requestedTrimmed;
                if (requested != null) {
                    requestedTrimmed = requested.trim();
                } else {
                    requestedTrimmed = "";
                }
                String seriesId = epiDetails.seriesId;
                if (seriesId != null) {
                    seriesIdTrimmed = seriesId.trim();
                }
                // An item is skipped only when all five conditions hold: it has a non-empty season
                // id, that id matches neither the requested season nor the series id, the
                // requested season differs from the series id, and the source name does not
                // contain "zee". Comparisons are trimmed and case-insensitive, so " S1 " matches
                // "s1". A skipped item sets hasMore to false and an accepted one sets it to true,
                // so the last item that reaches this check decides the value.
                if (!string3.equalsIgnoreCase(requestedTrimmed) && !requestedTrimmed.equalsIgnoreCase(seriesIdTrimmed) && !string3.equalsIgnoreCase(seriesIdTrimmed) && !string3.isEmpty()
                        && !epiDetails.source.contains("zee")) {
                    epiDetails.hasMore = false;
                } else {
                    ei.setTable_source(this.tableSource);
                    epiDetails.hasMore = true;
                    ei.setSource(jSONObject.optString("source"));
                    ei.setOriginal_source(jSONObject.optString("original_source"));
                    ei.setSeason_no(jSONObject.optString("season_no"));
                    ei.setSeason_id(jSONObject.optString("season_id"));
                    // Season_main_id comes from the activity's series id, not from the response
                    // item.
                    ei.setSeason_main_id(epiDetails.seriesId);
                    ei.setshowName(jSONObject.optString("showname"));
                    ei.setShowtype(jSONObject.optString("showtype"));
                    ei.setEpisode_id(jSONObject.optString("episode_id"));
                    ei.setEpisode_no(jSONObject.optString("episode_no"));
                    ei.setName(jSONObject.optString("name"));
                    ei.setLogo(jSONObject.optString("logo"));
                    ei.setPlot(jSONObject.optString("plot"));
                    ei.setDate(jSONObject.optString("date"));
                    ei.setLanguage(jSONObject.optString("language"));
                    ei.setYg(jSONObject.optString("yg"));
                    ei.setCast(jSONObject.optString("cast"));
                    ei.setDirector(jSONObject.optString("director"));
                    ei.setVideo(jSONObject.optString("video"));
                    ei.setWv_url(jSONObject.optString("wv_url"));
                    ei.setExtn(jSONObject.optString("extn"));
                    ei.setSec(jSONObject.optString("sec"));
                    ei.setHeaders(jSONObject.optString("headers"));
                    ei.setPageNo(this.pageNo);
                    // notifyItemInserted uses the new last index, so each item is announced as
                    // soon as it is appended.
                    epiDetails.episodes.add(ei);
                    epiDetails.episodeAdapter.notifyItemInserted(epiDetails.episodes.size() - 1);
                }
                // The dialog dismissal and favorite sync run for the first element that parses
                // while firstLoad is true, and then the flag is switched off.
                if (epiDetails.firstLoad) {
                    Dialog dialog1 = epiDetails.loadingDialog;
                    if (dialog1 != null && dialog1.isShowing() && !epiDetails.isFinishing()) {
                        epiDetails.loadingDialog.dismiss();
                    }
                    EpiDetails.syncFavorite(epiDetails);
                    epiDetails.firstLoad = false;
                }
            }
            catch (JSONException e) {
                // A malformed element is logged and skipped, and the remaining elements are still
                // processed.
                e.printStackTrace();
            }
        }
        // Focus is restored even when no item was added.
        epiDetails.focusEpisode(epiDetails.selectedIndex);
    }

    @Override
    public final void onFailure() {
        EpiDetails epiDetails = this.activity;
        Dialog episodeHolder = epiDetails.loadingDialog;
        if (episodeHolder != null && episodeHolder.isShowing() && !epiDetails.isFinishing()) {
            epiDetails.loadingDialog.dismiss();
        }
        Dialog dialog1 = epiDetails.loadingDialog;
        if (dialog1 != null && dialog1.isShowing() && !epiDetails.isFinishing()) {
            epiDetails.loadingDialog.dismiss();
        }
    }
}
