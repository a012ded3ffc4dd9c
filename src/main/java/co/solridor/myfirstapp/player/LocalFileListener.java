package co.solridor.myfirstapp.player;

import unnamed.FirebaseHelper;
import unnamed.EpisodeItem;
import unnamed.Prefs;
import unnamed.UrlBuilder;

public final class LocalFileListener implements SeriesPlayerActivity.PlaybackSourceListener {
    public final EpisodeItem episode;
    public final SeriesPlayerActivity activity;

    public LocalFileListener(SeriesPlayerActivity activity, EpisodeItem episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onFailure() {
        activity.isLocalSource = false;
        String token;
        if (activity.isPremium = episode.getPremium()) token = Prefs.getInstance(activity).getHspToken();
        else token = Prefs.getInstance(activity).getHtstrToken();
        activity.apiClient.fetchPlaybackConfig(FirebaseHelper.decrypt(activity.currentLink), token, new SeriesSourceCallback2(this));
    }

    // Start cache
    @Override
    public void onContentReady(String url, String cacheMimeType) {
        SeriesPlayerActivity.resetCache(activity, activity);
        activity.isLocalSource = true;
        if (activity.localServer != null) { activity.localServer.stop(); activity.localServer = null; }
        String cacheName = UrlBuilder.concat("temp.", cacheMimeType);
        try {
            activity.localServer = activity.startLocalServer(SeriesPlayerActivity.writeTempFile(
                            activity, activity, cacheName, url),
                    cacheName);
            final int id = activity.localServer.getPort();
            String tempUrl = FirebaseHelper.decrypt("") + id + "/" + cacheName;
            String token = Prefs.getInstance(activity).getSecretToken();
            activity.playVideo(tempUrl, episode.getWv_url(), episode.getSource(), token, episode.getSeason_id(), episode.getSeason_no(), episode.getEpisode_id(), cacheMimeType, "no", null);
        } catch (Exception e) {
            // The kept manifest cannot be served: the stream is asked for as when none is kept
            onFailure();
        }
    }
}
