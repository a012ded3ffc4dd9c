package co.solridor.myfirstapp.player;

import unnamed.FirebaseHelper;
import unnamed.Prefs;
import unnamed.UrlBuilder;

public final class PlaybackRetryListener implements SeriesPlayerActivity.PlaybackSourceListener {
    public final PlayerEventListener outer;

    public PlaybackRetryListener(PlayerEventListener outer) { this.outer = outer; }

    @Override
    public void onFailure() {
        outer.activity.isLocalSource = false;
        String token = outer.activity.isPremium ? Prefs.getInstance(outer.activity).getHspToken() : Prefs.getInstance(outer.activity).getHtstrToken();
        outer.activity.apiClient.fetchPlaybackConfig(FirebaseHelper.decrypt(outer.activity.currentLink), token, new SeriesFallbackCallback(this));
    }

    // Start cache
    @Override
    public void onContentReady(String url, String cacheMimeType) {
        SeriesPlayerActivity.resetCache(outer.activity, outer.activity);
        outer.activity.isLocalSource = true;
        if (outer.activity.localServer != null) { outer.activity.localServer.stop(); outer.activity.localServer = null; }
        String cacheName = UrlBuilder.concat("temp.", cacheMimeType);
        try {
            outer.activity.localServer = outer.activity.startLocalServer(SeriesPlayerActivity.writeTempFile(
                    outer.activity, outer.activity, cacheName, url),
                    cacheName);
            final int id = outer.activity.localServer.getPort();
            String tempUrl = FirebaseHelper.decrypt("") + id + "/" + cacheName;
            String token = Prefs.getInstance(outer.activity).getSecretToken();
            outer.activity.playVideo(tempUrl, outer.activity.wvUrl, outer.activity.source, token, outer.activity.seasonId, outer.activity.seasonNo, outer.activity.episodeId, cacheMimeType, "no", null);
        } catch (Exception e) {
            // The kept manifest cannot be served: the stream is asked for as when none is kept
            onFailure();
        }
    }
}
