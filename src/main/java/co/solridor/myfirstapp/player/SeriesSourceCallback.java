package co.solridor.myfirstapp.player;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;

/**
 * The playback sets of the next episode when no kept manifest plays: the set of the highest resolution the user
 * may watch (uhd, fhd, hd, sd) is played with its licence; a failed request replays the current link.
 */
public final class SeriesSourceCallback implements ApiClient.ResultCallback {
    private static final String[] TIERS = {"uhd", "fhd", "hd", "sd"};

    public final TempFileListener request;

    public SeriesSourceCallback(TempFileListener request) {
        this.request = request;
    }

    @Override
    public void onError(String error) {
        SeriesPlayerActivity activity = request.listener.activity;
        activity.playVideo(activity.currentLink, activity.wvUrl, activity.source, activity.headers, activity.seasonId, activity.seasonNo, activity.episodeId, activity.extension, activity.sec, null);
    }

    @Override
    public void onSuccess(JSONObject response) {
        SeriesPlayerActivity activity = request.listener.activity;
        try {
            JSONArray allowedTiers = response.getJSONObject("additional_info").getJSONArray("user_allowed_resolutions");
            List<String> allowed = new ArrayList<>();
            for (int i = 0; i < allowedTiers.length(); i++) {
                allowed.add(allowedTiers.getString(i).toLowerCase());
            }
            JSONArray sets = response.getJSONObject("data").getJSONArray("fallback_playback_sets");
            for (String tier : TIERS) {
                if (!allowed.contains(tier)) {
                    continue;
                }
                for (int j = 0; j < sets.length(); j++) {
                    JSONObject set = sets.getJSONObject(j);
                    if (!set.getString("tags_combination").contains("resolution:" + tier)) {
                        continue;
                    }
                    String url = set.getString("playback_url");
                    String licence = set.has("licence_url") ? set.getString("licence_url") : activity.wvUrl;
                    String extension = url.contains(".mpd") ? "mpd" : url.contains(".m3u8") ? "m3u8" : "mp4";
                    activity.playVideo(url, licence, activity.source, activity.headers, activity.seasonId, activity.seasonNo, activity.episodeId, extension, "no", null);
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onError("no playable set");
    }
}
