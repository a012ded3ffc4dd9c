package co.solridor.myfirstapp.player;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.DatabaseStore;

/**
 * Handles the playback-sets response for a series episode. It picks one set by resolution tier and
 * starts playback, or falls back to the episode's known source when the request fails.
 */
public final class SeriesSourceCallback2 implements ApiClient.ResultCallback {
    public final LocalFileListener request;
    public SeriesSourceCallback2(LocalFileListener request) {
        this.request = request;
    }

    @Override
    public final void onError(String error) {
        // On request failure this plays the source the activity and episode info already hold,
        // with its own extension and sec, so a failed lookup never blocks playback.
        request.activity.playVideo(request.activity.videoUrl, request.activity.wvUrl, request.episode.getSource(), request.episode.getHeaders(), request.episode.getSeason_id(), request.episode.getSeason_no(), request.episode.getEpisode_id(), request.episode.getExtn(), request.episode.getSec(), null);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        String finalUrl = request.activity.videoUrl;
        String finalWv = request.episode.getWv_url();

        try {
            // Any missing key here or below throws JSONException, which is logged, and then the
            // episode's known source is played.
            JSONObject additionalInfo = response.getJSONObject("additional_info");
            JSONArray allowedResolutions = additionalInfo.getJSONArray("user_allowed_resolutions");
            ArrayList<String> allowed = new ArrayList<>();
            // Lowercasing makes tier names match in any case. tags_combination is compared as is,
            // so its tags must already be lowercase.
            for (int i = 0; i < allowedResolutions.length(); i++) allowed.add(allowedResolutions.getString(i).toLowerCase());

            JSONObject data = response.getJSONObject("data");
            JSONArray sets = data.getJSONArray("fallback_playback_sets");

            // Only sets of the highest resolution the user is allowed are considered
            for (int j = 0; j < sets.length(); j++) {
                JSONObject src = sets.getJSONObject(j);
                String tags = src.getString("tags_combination");

                // Tiers are tried as uhd, fhd, hd, sd. Once a higher tier is allowed, every set
                // without that tag hits continue. If no set carries it, the loop ends and the
                // known source plays.
                if (allowed.contains("uhd")) {
                    if (!tags.contains("resolution:uhd")) continue;
                    finalUrl = src.getString("playback_url");
                    // A set without licence_url keeps the licence URL from the episode info.
                    if (src.has("licence_url")) finalWv = src.getString("licence_url");
                    else if (!finalUrl.contains("/live/")) {
                        // key and url are fixed here because finalUrl is reassigned, and the
                        // anonymous callback can only capture effectively final locals.
                        String key = request.activity.getBaseUrl(finalUrl);
                        String url=finalUrl;
                        // The fetch is asynchronous and the playback call below does not wait for
                        // it. It only saves a processed manifest for this season and episode. URLs
                        // containing /live/ are never fetched.
                        request.activity.store.fetchLink(finalUrl, new DatabaseStore.LinkCallback() {
                            @Override
                            public void onError(String hash) {}
                            @Override
                            public void onSuccess(String hash) {
                                String result=hash;
                                // The branch follows the playback URL, not the fetched body: .mpd
                                // goes to processMpd, anything else to processHls.
                                if (url.contains(".mpd")) {
                                    result= request.activity.processMpd(result,key);
                                } else {
                                    result=SeriesPlayerActivity.processHls(result,key);
                                }
                                SeriesPlayerActivity.saveManifest(request.activity.seasonId,request.activity.seasonNo,request.activity.episodeId,url,result);
                            }
                        });
                    }

                    // .mpd is checked first, so a URL containing both gives "mpd". For example
                    // ".../master.m3u8?t=1" gives "m3u8" and ".../clip.ts" gives "mp4".
                    String newExt = finalUrl.contains(".mpd") ? "mpd" : finalUrl.contains(".m3u8") ? "m3u8" : "mp4";
                    // sec is always "no" for a chosen set, unlike the error path, which passes the
                    // episode's own sec.
                    request.activity.playVideo(finalUrl, finalWv, request.episode.getSource(), request.episode.getHeaders(), request.episode.getSeason_id(), request.episode.getSeason_no(), request.episode.getEpisode_id(), newExt, "no",null);
                    return;
                }
                if (allowed.contains("fhd")) {
                    if (!tags.contains("resolution:fhd")) continue;
                    finalUrl = src.getString("playback_url");
                    if (src.has("licence_url")) finalWv = src.getString("licence_url");
                    else if (!finalUrl.contains("/live/")) {
                        String key = request.activity.getBaseUrl(finalUrl);
                        String url=finalUrl;
                        request.activity.store.fetchLink(finalUrl, new DatabaseStore.LinkCallback() {
                            @Override
                            public void onError(String hash) {}
                            @Override
                            public void onSuccess(String hash) {
                                String result=hash;
                                if (url.contains(".mpd")) {
                                    result= request.activity.processMpd(result,key);
                                } else {
                                    result=SeriesPlayerActivity.processHls(result,key);
                                }
                                SeriesPlayerActivity.saveManifest(request.activity.seasonId,request.activity.seasonNo,request.activity.episodeId,url,result);
                            }
                        });
                    }

                    String newExt = finalUrl.contains(".mpd") ? "mpd" : finalUrl.contains(".m3u8") ? "m3u8" : "mp4";
                    request.activity.playVideo(finalUrl, finalWv, request.episode.getSource(), request.episode.getHeaders(), request.episode.getSeason_id(), request.episode.getSeason_no(), request.episode.getEpisode_id(), newExt, "no",null);
                    return;
                }
                if (allowed.contains("hd")) {
                    if (!tags.contains("resolution:hd")) continue;
                    finalUrl = src.getString("playback_url");
                    if (src.has("licence_url")) finalWv = src.getString("licence_url");
                    else if (!finalUrl.contains("/live/")) {
                        String key = request.activity.getBaseUrl(finalUrl);
                        String url=finalUrl;
                        request.activity.store.fetchLink(finalUrl, new DatabaseStore.LinkCallback() {
                            @Override
                            public void onError(String hash) {}
                            @Override
                            public void onSuccess(String hash) {
                                String result=hash;
                                if (url.contains(".mpd")) {
                                    result= request.activity.processMpd(result,key);
                                } else {
                                    result=SeriesPlayerActivity.processHls(result,key);
                                }
                                SeriesPlayerActivity.saveManifest(request.activity.seasonId,request.activity.seasonNo,request.activity.episodeId,url,result);
                            }
                        });
                    }

                    String newExt = finalUrl.contains(".mpd") ? "mpd" : finalUrl.contains(".m3u8") ? "m3u8" : "mp4";
                    request.activity.playVideo(finalUrl, finalWv, request.episode.getSource(), request.episode.getHeaders(), request.episode.getSeason_id(), request.episode.getSeason_no(), request.episode.getEpisode_id(), newExt, "no",null);
                    return;
                }
                // sd is the last tier and has no continue. A set that fails this test simply drops
                // to the next iteration.
                if (allowed.contains("sd") && tags.contains("resolution:sd")) {
                    finalUrl = src.getString("playback_url");
                    if (src.has("licence_url")) finalWv = src.getString("licence_url");
                    else if (!finalUrl.contains("/live/")) {
                        String key = request.activity.getBaseUrl(finalUrl);
                        String url=finalUrl;
                        request.activity.store.fetchLink(finalUrl, new DatabaseStore.LinkCallback() {
                            @Override
                            public void onError(String hash) {}
                            @Override
                            public void onSuccess(String hash) {
                                String result=hash;
                                if (url.contains(".mpd")) {
                                    result= request.activity.processMpd(result,key);
                                } else {
                                    result=SeriesPlayerActivity.processHls(result,key);
                                }
                                SeriesPlayerActivity.saveManifest(request.activity.seasonId,request.activity.seasonNo,request.activity.episodeId,url,result);
                            }
                        });
                    }

                    String newExt = finalUrl.contains(".mpd") ? "mpd" : finalUrl.contains(".m3u8") ? "m3u8" : "mp4";
                    request.activity.playVideo(finalUrl, finalWv, request.episode.getSource(), request.episode.getHeaders(), request.episode.getSeason_id(), request.episode.getSeason_no(), request.episode.getEpisode_id(), newExt, "no",null);
                    return;
                }
            }
            onError(null);
        } catch (JSONException e) {
            e.printStackTrace();
            onError(e.getMessage());
        }
    }
}
