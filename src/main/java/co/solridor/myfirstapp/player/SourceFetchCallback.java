package co.solridor.myfirstapp.player;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.EpisodeItem;
import unnamed.ToastHelper;

/**
 * Starts playback from a direct source response. Request errors and malformed responses both show
 * "Source Error".
 */
public final class SourceFetchCallback implements ApiClient.ResultCallback {
    public final SeriesPlayerActivity.SourceErrorReporter host;
    public final EpisodeItem sourceInfo;
    public SourceFetchCallback(SeriesPlayerActivity.SourceErrorReporter host, EpisodeItem sourceInfo) {
        this.host = host;
        this.sourceInfo = sourceInfo;
    }

    @Override
    public void onError(String err) {
        ToastHelper.showError(host.activity,"Source Error").show();
    }

    @Override
    public void onSuccess(final JSONObject response) {
        try {
            // The value is unused, but getString still throws when original_source is absent, so
            // such responses are rejected.
            response.getString("original_source");
            String videoUrl = response.getString("video"), wvUrl = response.getString("wv_url");
            String ext = response.getString("extn"), sec = response.getString("sec"), heads = response.getString("headers");

            host.activity.playVideo(videoUrl, wvUrl, sourceInfo.getSource(), heads, sourceInfo.getSeason_id(), sourceInfo.getSeason_no(), sourceInfo.getEpisode_id(), ext, sec, "");
        } catch (JSONException e) {
            e.printStackTrace();
            ToastHelper.showError(host.activity,"Source Error").show();
        }
    }
}
