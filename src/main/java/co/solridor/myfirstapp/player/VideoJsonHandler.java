package co.solridor.myfirstapp.player;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.ToastHelper;

public final class VideoJsonHandler implements ApiClient.ResultCallback {
    public final PlayerFocusListener listener;

    public VideoJsonHandler(PlayerFocusListener listener) { this.listener = listener; }

    @Override
    public void onSuccess(JSONObject data) {
        try {
            String video = data.getString("video"), wvUrl = data.optString("wv_url"), variant = data.getString("extn"), requestingSub = data.getString("sec"), headers = data.getString("headers");
            listener.activity.playVideo(video, wvUrl, listener.activity.source, headers, listener.activity.seasonId, listener.activity.seasonNo, listener.activity.episodeId, variant, requestingSub, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override public void onError(String errorMessage) { ToastHelper.showError(listener.activity.context, "Source Error").show(); }
}
