package co.solridor.myfirstapp.player;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.DatabaseStore;

/**
 * Slider variant: it chooses a fallback set by resolution tier and starts playback with the slider
 * item's source, original source and headers.
 */
public final class SliderSourceCallback implements ApiClient.ResultCallback {
    public final LoadCallback request;
    public SliderSourceCallback(LoadCallback request) {
        this.request = request;
    }

    @Override
    public void onError(String error) {
        // On failure this plays the item's own URL, licence, extension and sec, so playback still
        // starts.
        request.activity.playStream(request.activity.videoUrl, request.channel.getWv_url(), request.channel.getSource(), request.channel.getOriginal_source(), request.channel.getHeaders(), request.channel.getExtn(), request.channel.getSec());
    }

    @Override
    public void onSuccess(JSONObject response) {
        String finalUrl = request.activity.videoUrl;
        String finalWv = request.channel.getWv_url();

        try {
            // A missing key throws JSONException, which is logged, and then onError runs.
            JSONObject additionalInfo = response.getJSONObject("additional_info");
            JSONArray allowedResolutions = additionalInfo.getJSONArray("user_allowed_resolutions");
            ArrayList<String> allowed = new ArrayList<>();
            // Lowercased so tier names match regardless of case; tags_combination must already be
            // lowercase to match.
            for (int i = 0; i < allowedResolutions.length(); i++) allowed.add(allowedResolutions.getString(i).toLowerCase());

            JSONObject data = response.getJSONObject("data");
            JSONArray sets = data.getJSONArray("fallback_playback_sets");

            // Only sets of the highest resolution the user is allowed are considered
            for (int j = 0; j < sets.length(); j++) {
                JSONObject src = sets.getJSONObject(j);
                String tags = src.getString("tags_combination");

                // Tiers go uhd, fhd, hd, sd. With a higher tier allowed, sets lacking its tag are
                // skipped by continue, so when no set has that tag onError runs.
                if (allowed.contains("uhd")) {
                    if (!tags.contains("resolution:uhd")) continue;
                    finalUrl = src.getString("playback_url");
                    // Without licence_url the item's licence URL stays in use.
                    if (src.has("licence_url")) finalWv = src.getString("licence_url");
                    else {
                        // key and url are captured before fetchPair since finalUrl is reassigned
                        // and the callback needs effectively final locals.
                        String key = request.activity.getBaseUrl(finalUrl);
                        String url=finalUrl;
                        // Unlike the series callbacks, there is no /live/ check here: every set
                        // without licence_url triggers this fetch. It does not delay playback.
                        request.activity.store.fetchPair(finalUrl, new DatabaseStore.LinkPairCallback() {
                            @Override
                            public void onLoaded(String hash, String finalUrl2) {
                                String result=hash;
                                // The processor is picked from the playback URL: .mpd to
                                // processMpd, anything else to processHls.
                                if (url.contains(".mpd")) {
                                    result=request.activity.processMpd(result,key);
                                } else {
                                    result=SliderPlayerActivity.processHls(result,key);
                                }
                                // Saved under the item id and language joined by "_", for example
                                // id 42 and lang "en" give "42_en". The second URL from fetchPair
                                // is stored alongside.
                                SliderPlayerActivity.saveManifest(
                                        request.channel.id+"_"+request.channel.getLang(),
                                        url,result,finalUrl2
                                );
                            }
                        });
                    }

                    // .mpd is tested before .m3u8, so ".../a.mpd?f=.m3u8" gives "mpd". A URL with
                    // neither gives "mp4".
                    String newExt = finalUrl.contains(".mpd") ? "mpd" : finalUrl.contains(".m3u8") ? "m3u8" : "mp4";
                    // Here sec comes from the item, not the fixed "no" used in the series
                    // callbacks.
                    request.activity.playStream(finalUrl, finalWv, request.channel.getSource(), request.channel.getOriginal_source(), request.channel.getHeaders(), newExt, request.channel.getSec());
                    return;
                }
                if (allowed.contains("fhd")) {
                    if (!tags.contains("resolution:fhd")) continue;
                    finalUrl = src.getString("playback_url");
                    if (src.has("licence_url")) finalWv = src.getString("licence_url");
                    else {
                        String key = request.activity.getBaseUrl(finalUrl);
                        String url=finalUrl;
                        request.activity.store.fetchPair(finalUrl, new DatabaseStore.LinkPairCallback() {
                            @Override
                            public void onLoaded(String hash, String finalUrl2) {
                                String result=hash;
                                if (url.contains(".mpd")) {
                                    result=request.activity.processMpd(result,key);
                                } else {
                                    result=SliderPlayerActivity.processHls(result,key);
                                }
                                SliderPlayerActivity.saveManifest(
                                        request.channel.id+"_"+request.channel.getLang(),
                                        url,result,finalUrl2
                                );
                            }
                        });
                    }

                    String newExt = finalUrl.contains(".mpd") ? "mpd" : finalUrl.contains(".m3u8") ? "m3u8" : "mp4";
                    request.activity.playStream(finalUrl, finalWv, request.channel.getSource(), request.channel.getOriginal_source(), request.channel.getHeaders(), newExt, request.channel.getSec());
                    return;
                }
                if (allowed.contains("hd")) {
                    if (!tags.contains("resolution:hd")) continue;
                    finalUrl = src.getString("playback_url");
                    if (src.has("licence_url")) finalWv = src.getString("licence_url");
                    else {
                        String key = request.activity.getBaseUrl(finalUrl);
                        String url=finalUrl;
                        request.activity.store.fetchPair(finalUrl, new DatabaseStore.LinkPairCallback() {
                            @Override
                            public void onLoaded(String hash, String finalUrl2) {
                                String result=hash;
                                if (url.contains(".mpd")) {
                                    result=request.activity.processMpd(result,key);
                                } else {
                                    result=SliderPlayerActivity.processHls(result,key);
                                }
                                SliderPlayerActivity.saveManifest(
                                        request.channel.id+"_"+request.channel.getLang(),
                                        url,result,finalUrl2
                                );
                            }
                        });
                    }

                    String newExt = finalUrl.contains(".mpd") ? "mpd" : finalUrl.contains(".m3u8") ? "m3u8" : "mp4";
                    request.activity.playStream(finalUrl, finalWv, request.channel.getSource(), request.channel.getOriginal_source(), request.channel.getHeaders(), newExt, request.channel.getSec());
                    return;
                }
                // sd is checked last with no continue. A non-matching set just moves the loop on,
                // and if none matched, onError runs.
                if (allowed.contains("sd") && tags.contains("resolution:sd")) {
                    finalUrl = src.getString("playback_url");
                    if (src.has("licence_url")) finalWv = src.getString("licence_url");
                    else {
                        String key = request.activity.getBaseUrl(finalUrl);
                        String url=finalUrl;
                        request.activity.store.fetchPair(finalUrl, new DatabaseStore.LinkPairCallback() {
                            @Override
                            public void onLoaded(String hash, String finalUrl2) {
                                String result=hash;
                                if (url.contains(".mpd")) {
                                     result=request.activity.processMpd(result,key);
                                } else {
                                    result=SliderPlayerActivity.processHls(result,key);
                                }
                                SliderPlayerActivity.saveManifest(
                                        request.channel.id+"_"+request.channel.getLang(),
                                        url,result,finalUrl2
                                );
                            }
                        });
                    }

                    String newExt = finalUrl.contains(".mpd") ? "mpd" : finalUrl.contains(".m3u8") ? "m3u8" : "mp4";
                    request.activity.playStream(finalUrl, finalWv, request.channel.getSource(), request.channel.getOriginal_source(), request.channel.getHeaders(), newExt, request.channel.getSec());
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onError("No playable fallback set");
    }
}
