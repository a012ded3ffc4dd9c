package co.solridor.myfirstapp.player;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.Prefs;

public final class LiveUrlResponseHandler implements ApiClient.ResultCallback {
    public final PlayerEventListener listener;
    public final String url;

    public LiveUrlResponseHandler(PlayerEventListener listener, String url) {this.listener = listener; this.url = url;}

    @Override
    public void onSuccess(JSONObject data) {
        try {
            String video = data.getString("live_url"), wvUrl = data.optString("wv_url"), variant = data.getString("extn"), requestingSub = data.getString("sec"), headers = data.getString("headers");
            if (headers.isEmpty()) headers = Prefs.getInstance(listener.activity).getSecretToken();
            listener.activity.playVideo(video, wvUrl, listener.activity.source, headers, listener.activity.seasonId, listener.activity.seasonNo, listener.activity.episodeId, variant, requestingSub, null);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onError(String errorMessage) {
        String headers = Prefs.getInstance(listener.activity).getSecretToken();
        listener.activity.playVideo(url, listener.activity.wvUrl, listener.activity.source, headers, listener.activity.seasonId, listener.activity.seasonNo, listener.activity.episodeId, "m3u8", "yes", null);
    }
}
