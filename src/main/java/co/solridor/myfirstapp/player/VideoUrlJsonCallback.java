package co.solridor.myfirstapp.player;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DatabaseStore;
import unnamed.ToastHelper;

public final class VideoUrlJsonCallback implements DatabaseStore.LinkCallback {
    public final PlayerFocusListener listener;

    public VideoUrlJsonCallback(PlayerFocusListener listener) { this.listener = listener; }

    @Override
    public void onSuccess(String body) {
        try {
            listener.activity.progressBar.setVisibility(View.GONE);
            String url = new JSONObject(body).getString("video_url").replace(" ", "%20");
            if (url.startsWith("http"))
                listener.activity.playVideo(url, listener.activity.wvUrl, listener.activity.source, listener.activity.headers, listener.activity.seasonId, listener.activity.seasonNo, listener.activity.episodeId, listener.activity.extension, listener.activity.sec, null);
            else ToastHelper.showError(listener.activity, "Source Error").show();
        } catch (JSONException e) {
            SeriesPlayerActivity.handleFailure(listener.activity);
            e.printStackTrace();
        }
    }
    @Override public void onError(String errorMessage) { SeriesPlayerActivity.handleFailure(listener.activity); }
}
