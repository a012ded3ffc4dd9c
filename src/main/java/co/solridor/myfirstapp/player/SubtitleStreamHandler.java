package co.solridor.myfirstapp.player;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;

public final class SubtitleStreamHandler implements ApiClient.ResultCallback {
    public final PlayerFocusListener listener;

    public SubtitleStreamHandler(PlayerFocusListener listener) { this.listener = listener; }

    @Override
    public void onSuccess(JSONObject data) {
        try {
            JSONObject streamData = data.getJSONObject("stream_data");
            String video = streamData.optString("file");
            JSONArray subList = streamData.getJSONArray("subs");
            String subEn = "";
            for (int j = 0; j < subList.length(); j++) {
                try {
                    JSONObject subListJSONObject = subList.getJSONObject(j);
                    String label = subListJSONObject.optString("label");
                    if (label.equalsIgnoreCase("English")) subEn = subListJSONObject.optString("file");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            listener.activity.playVideo(video, listener.activity.wvUrl, listener.activity.source, listener.activity.headers, listener.activity.seasonId, listener.activity.seasonNo, listener.activity.episodeId, listener.activity.extension, listener.activity.sec, subEn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override public void onError(String errorMessage) {}
}
