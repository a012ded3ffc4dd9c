package co.solridor.myfirstapp.player;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.DatabaseStore;

/**
 * Retry path for series playback. It picks a fallback set by resolution tier from the response and
 * restarts playback using the activity's current source, headers and episode ids.
 */
public final class SeriesFallbackCallback implements ApiClient.ResultCallback {
    public final PlaybackRetryListener request;
    public SeriesFallbackCallback(PlaybackRetryListener request) {
        this.request = request;
    }

    @Override
    public void onError(String error) {
        // Error state
        request.outer.activity.playVideo(request.outer.activity.videoUrl,request.outer.activity.wvUrl,request.outer.activity.source,request.outer.activity.headers,request.outer.activity.seasonId,request.outer.activity.seasonNo,request.outer.activity.episodeId,request.outer.activity.extension,request.outer.activity.sec,null);
    }

    @Override
    public void onSuccess(JSONObject response) {
        // finalWv starts as the licence URL currently in use, so a set without licence_url keeps
        // it.
        String finalUrl =request.outer.activity.videoUrl;
        String finalWv =request.outer.activity.wvUrl;

        try {
            // A missing key anywhere in this parse throws JSONException. It is logged and then
            // onError runs.
            JSONObject additionalInfo = response.getJSONObject("additional_info");
            JSONArray allowedResolutions = additionalInfo.getJSONArray("user_allowed_resolutions");
            ArrayList<String> allowed = new ArrayList<>();
            // Tier names are lowercased before matching; tags_combination is not, so it must
            // arrive in lowercase.
            for (int i = 0; i < allowedResolutions.length(); i++) allowed.add(allowedResolutions.getString(i).toLowerCase());

            JSONObject data = response.getJSONObject("data");
            JSONArray sets = data.getJSONArray("fallback_playback_sets");

            // Only sets of the highest resolution the user is allowed are considered
            for (int j = 0; j < sets.length(); j++) {
                JSONObject src = sets.getJSONObject(j);
                String tags = src.getString("tags_combination");

                // Only the highest allowed tier is ever tried. With uhd allowed, a response
                // holding only fhd or hd sets finishes the loop and onError runs.
                if (allowed.contains("uhd")) {
                    if (!tags.contains("resolution:uhd")) continue;
                    finalUrl = src.getString("playback_url");
                    if (src.has("licence_url")) finalWv = src.getString("licence_url");
                    else if (!finalUrl.contains("/live/")) {
                        // Copied into locals before fetch because finalUrl changes in this method,
                        // and the anonymous class needs effectively final values.
                        String key = request.outer.activity.getBaseUrl(finalUrl);
                        String url=finalUrl;
                        // Runs in the background while playback starts right below. Its only
                        // effect is saving a processed manifest under the current season and
                        // episode ids. Live URLs skip it.
                        request.outer.activity.store.fetchLink(finalUrl, new DatabaseStore.LinkCallback() {
                            @Override
                            public void onError(String hash) {}
                            @Override
                            public void onSuccess(String hash) {
                                String result=hash;
                                // The choice of processor depends on the URL: .mpd goes to
                                // processMpd, every other URL to processHls.
                                if (url.contains(".mpd")) {
                                    result= request.outer.activity.processMpd(result,key);
                                } else {
                                    result=SeriesPlayerActivity.processHls(result,key);
                                }
                                SeriesPlayerActivity.saveManifest(request.outer.activity.seasonId,request.outer.activity.seasonNo,request.outer.activity.episodeId,url,result);
                            }
                        });
                    }

                    // Extension comes from the URL, with .mpd winning over .m3u8. For example
                    // ".../index.m3u8" gives "m3u8", and a URL with neither gives "mp4".
                    String newExt = finalUrl.contains(".mpd") ? "mpd" : finalUrl.contains(".m3u8") ? "m3u8" : "mp4";
                    // sec is passed as "no" for every chosen set, whereas onError keeps
                    // currentSec.
                    request.outer.activity.playVideo(finalUrl, finalWv, request.outer.activity.source, request.outer.activity.headers, request.outer.activity.seasonId,request.outer.activity.seasonNo,request.outer.activity.episodeId, newExt, "no",null);
                    return;
                }
                if (allowed.contains("fhd")) {
                    if (!tags.contains("resolution:fhd")) continue;
                    finalUrl = src.getString("playback_url");
                    if (src.has("licence_url")) finalWv = src.getString("licence_url");
                    else  if (!finalUrl.contains("/live/")){
                        String key = request.outer.activity.getBaseUrl(finalUrl);
                        String url=finalUrl;
                        request.outer.activity.store.fetchLink(finalUrl, new DatabaseStore.LinkCallback() {
                            @Override
                            public void onError(String hash) {}
                            @Override
                            public void onSuccess(String hash) {
                                String result=hash;
                                if (url.contains(".mpd")) {
                                    result= request.outer.activity.processMpd(result,key);
                                } else {
                                    result=SeriesPlayerActivity.processHls(result,key);
                                }
                                SeriesPlayerActivity.saveManifest(request.outer.activity.seasonId,request.outer.activity.seasonNo,request.outer.activity.episodeId,url,result);
                            }
                        });
                    }

                    String newExt = finalUrl.contains(".mpd") ? "mpd" : finalUrl.contains(".m3u8") ? "m3u8" : "mp4";
                    request.outer.activity.playVideo(finalUrl, finalWv, request.outer.activity.source, request.outer.activity.headers, request.outer.activity.seasonId,request.outer.activity.seasonNo,request.outer.activity.episodeId, newExt, "no",null);
                    return;
                }
                if (allowed.contains("hd")) {
                    if (!tags.contains("resolution:hd")) continue;
                    finalUrl = src.getString("playback_url");
                    if (src.has("licence_url")) finalWv = src.getString("licence_url");
                    else  if (!finalUrl.contains("/live/")){
                        String key = request.outer.activity.getBaseUrl(finalUrl);
                        String url=finalUrl;
                        request.outer.activity.store.fetchLink(finalUrl, new DatabaseStore.LinkCallback() {
                            @Override
                            public void onError(String hash) {}
                            @Override
                            public void onSuccess(String hash) {
                                String result=hash;
                                if (url.contains(".mpd")) {
                                    result= request.outer.activity.processMpd(result,key);
                                } else {
                                    result=SeriesPlayerActivity.processHls(result,key);
                                }
                                SeriesPlayerActivity.saveManifest(request.outer.activity.seasonId,request.outer.activity.seasonNo,request.outer.activity.episodeId,url,result);
                            }
                        });
                    }

                    String newExt = finalUrl.contains(".mpd") ? "mpd" : finalUrl.contains(".m3u8") ? "m3u8" : "mp4";
                    request.outer.activity.playVideo(finalUrl, finalWv, request.outer.activity.source, request.outer.activity.headers, request.outer.activity.seasonId,request.outer.activity.seasonNo,request.outer.activity.episodeId, newExt, "no",null);
                    return;
                }
                // sd needs both the permission and the tag. Otherwise the set is passed over, and
                // if nothing matched, onError runs.
                if (allowed.contains("sd") && tags.contains("resolution:sd")) {
                    finalUrl = src.getString("playback_url");
                    if (src.has("licence_url")) finalWv = src.getString("licence_url");
                    else  if (!finalUrl.contains("/live/")){
                        String key = request.outer.activity.getBaseUrl(finalUrl);
                        String url=finalUrl;
                        request.outer.activity.store.fetchLink(finalUrl, new DatabaseStore.LinkCallback() {
                            @Override
                            public void onError(String hash) {}
                            @Override
                            public void onSuccess(String hash) {
                                String result=hash;
                                if (url.contains(".mpd")) {
                                    result= request.outer.activity.processMpd(result,key);
                                } else {
                                    result=SeriesPlayerActivity.processHls(result,key);
                                }
                                SeriesPlayerActivity.saveManifest(request.outer.activity.seasonId,request.outer.activity.seasonNo,request.outer.activity.episodeId,url,result);
                            }
                        });
                    }

                    String newExt = finalUrl.contains(".mpd") ? "mpd" : finalUrl.contains(".m3u8") ? "m3u8" : "mp4";
                    request.outer.activity.playVideo(finalUrl, finalWv, request.outer.activity.source, request.outer.activity.headers, request.outer.activity.seasonId,request.outer.activity.seasonNo,request.outer.activity.episodeId, newExt, "no",null);
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onError("No playable fallback set");
    }
}
