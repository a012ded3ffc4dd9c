/*
 * Loads one page of stored episodes for PCEpiDetails from a JSON array. It keeps only entries
 * whose season_id matches the callback's season id and tags each kept item with the page number.
 * It dismisses the progress dialog, refreshes the adapter per entry and posts a SeriesRefresh to
 * the episode list each time.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EpisodeItem;
import unnamed.VolleyRequester;
import unnamed.SeriesRefresh;

public final class SeasonEpisodeCallback implements VolleyRequester.JsonArrayCallback {

    public final PCEpiDetails activity;
    public final String seasonId;
    public final int pageNo;

    public SeasonEpisodeCallback(PCEpiDetails activity, String seasonId, int pageNo) {
        this.activity = activity;
        this.seasonId = seasonId;
        this.pageNo = pageNo;
    }

    @Override
    public void onSuccess(JSONArray response) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }

        // Each entry has its own try, so a malformed entry is skipped and later ones still load.
        for (int i = 0; i < response.length(); i++) {
            try {
                // fileCount is the full response length, which includes entries for other seasons.
                activity.fileCount = response.length();
                JSONObject episode = response.getJSONObject(i);
                EpisodeItem episodeItem = new EpisodeItem();

                String innerSeasonId = episode.optString("season_id");
                String outerSeasonId = seasonId;
                // Everything from "|CustomSource" onward is cut before comparing, so
                // "abc|CustomSource..." compares as "abc". An id without the marker is compared
                // whole.
                int sepIdx = outerSeasonId.indexOf("|CustomSource");
                if (sepIdx != -1) {
                    outerSeasonId = outerSeasonId.substring(0, sepIdx);
                }

                // Non-matching entries add nothing but still reach the refresh steps below.
                if (innerSeasonId.equals(outerSeasonId)) {
                    episodeItem.setSource(episode.getString("source"));
                    episodeItem.setOriginal_source(episode.getString("original_source"));
                    episodeItem.setSeason_no(episode.getString("season_no"));
                    episodeItem.setSeason_id(episode.getString("season_id"));
                    episodeItem.setshowName(episode.getString("showname"));
                    episodeItem.setShowtype(episode.getString("showtype"));
                    episodeItem.setEpisode_id(episode.getString("episode_id"));
                    episodeItem.setEpisode_no(episode.getString("episode_no"));
                    episodeItem.setName(episode.getString("name"));
                    episodeItem.setLogo(episode.getString("logo"));
                    episodeItem.setPlot(episode.getString("plot"));
                    episodeItem.setDate(episode.getString("date"));
                    episodeItem.setYg(episode.getString("yg"));
                    episodeItem.setCast(episode.getString("cast"));
                    episodeItem.setDirector(episode.getString("director"));
                    episodeItem.setVideo(episode.getString("video"));
                    episodeItem.setWv_url(episode.getString("wv_url"));
                    episodeItem.setExtn(episode.getString("extn"));
                    episodeItem.setSec(episode.getString("sec"));
                    episodeItem.setHeaders(episode.getString("headers"));
                    // Records which page the item came from, as given when the callback was made.
                    episodeItem.setPageNo(pageNo);
                    activity.episodes.add(episodeItem);
                }

                activity.episodeAdapter.notifyDataSetChanged();

                // Inside the loop, so while isFirstLoad is set loadFavorites runs once per entry
                // of the response.
                if (activity.isFirstLoad) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    PCEpiDetails.loadFavorites(activity);
                }

                // View.post queues the SeriesRefresh to run later on the UI thread, after the
                // current loop pass.
                activity.episodeList.post(new SeriesRefresh(this, 27));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String message) {
        // On failure the episodes list is left as it was.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
    }
}
