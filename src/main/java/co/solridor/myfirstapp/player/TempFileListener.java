package co.solridor.myfirstapp.player;

import unnamed.FirebaseHelper;
import unnamed.EpisodeItem;
import unnamed.Prefs;
import unnamed.UrlBuilder;

public final class TempFileListener implements SeriesPlayerActivity.PlaybackSourceListener {
    public final PlayerFocusListener listener;
    public final EpisodeItem episode;

    public TempFileListener(PlayerFocusListener listener, EpisodeItem episode) {
        this.listener = listener;
        this.episode = episode;
    }

    @Override
    public void onFailure() {
        listener.activity.isLocalSource = false;
        String token = listener.activity.isPremium ? Prefs.getInstance(listener.activity).getHspToken() : Prefs.getInstance(listener.activity).getHtstrToken();
        listener.activity.apiClient.fetchPlaybackConfig(FirebaseHelper.decrypt(listener.activity.currentLink), token, new SeriesSourceCallback(this));
    }

    // Start cache
    @Override
    public void onContentReady(String url, String cacheMimeType) {
        SeriesPlayerActivity.resetCache(listener.activity, listener.activity);
        listener.activity.isLocalSource = true;
        if (listener.activity.localServer != null) { listener.activity.localServer.stop(); listener.activity.localServer = null; }
        String cacheName = UrlBuilder.concat("temp.", cacheMimeType);
        try {
            listener.activity.localServer = listener.activity.startLocalServer(SeriesPlayerActivity.writeTempFile(
                    listener.activity, listener.activity, cacheName, url),
                    cacheName);
            final int id = listener.activity.localServer.getPort();
            String tempUrl = FirebaseHelper.decrypt("") + id + "/" + cacheName;
            String token = Prefs.getInstance(listener.activity).getSecretToken();
            listener.activity.playVideo(tempUrl, listener.activity.wvUrl, listener.activity.source, token, listener.activity.seasonId, listener.activity.seasonNo, listener.activity.episodeId, cacheMimeType, "no", null);
        } catch (Exception e) {
            // The kept manifest cannot be served: the stream is asked for as when none is kept
            onFailure();
        }
    }
}
