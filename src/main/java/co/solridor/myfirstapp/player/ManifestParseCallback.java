/*
 * Final step of the link chain: it turns the last response into a stream and starts it on the
 * activity's player. The response is read as JSON, and the URL at js.cmd decides the media source
 * type. URLs containing ".m3u8" get an HLS source. Any other URL gets a progressive source built
 * with default extractors, a default load error policy and a DRM manager chosen from the media
 * item. On both paths the source is set on the player, prepared and marked to play when ready.
 */
package co.solridor.myfirstapp.player;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DatabaseStore;

public final class ManifestParseCallback implements DatabaseStore.LinkCallback {
    private final SourceResolveCallback listener;

    public ManifestParseCallback(SourceResolveCallback sourceResolveCallback) {
        this.listener = sourceResolveCallback;
    }

    @Override
    public void onError(String str) {
    }

    @Override
    public void onSuccess(String str) {
        try {
            // If the body is not JSON, or lacks js or cmd, a JSONException is thrown. It is caught
            // below, so nothing is played.
            String string = new JSONObject(str).getJSONObject("js").getString("cmd");
            boolean contains = string.contains(".m3u8");
            MediaSource mediaSource;
            // HLS playlists get an HLS source, everything else a progressive one
            if (contains) {
                // The activity is reached through SourceResolveCallback and then
                // StreamResolveCallback. Both branches use its shared dataSourceFactory.
                mediaSource = new HlsMediaSource.Factory(this.listener.listener.activity.dataSourceFactory).createMediaSource(MediaItem.fromUri(string));
                this.listener.listener.activity.player.setMediaSource(mediaSource);
                this.listener.listener.activity.player.prepare();
                this.listener.listener.activity.player.setPlayWhenReady(true);
                return;
            }
            DataSource.Factory dataSourceFactory = this.listener.listener.activity.dataSourceFactory;
            DefaultExtractorsFactory extractorsConfig = new DefaultExtractorsFactory();
            Object obj = new Object();
            DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
            MediaItem input = MediaItem.fromUri(string);
            input.localConfiguration.getClass();
            MediaItem.DrmConfiguration drmConfig = input.localConfiguration.drmConfiguration;
            DrmSessionManager handle;
            // MediaItem.fromUri sets no DRM configuration, so items built here take this branch
            // and get DRM_UNSUPPORTED.
            if (drmConfig == null) {
                handle = DrmSessionManager.DRM_UNSUPPORTED;
            } else {
                synchronized (obj) {
                    handle = null;
                    if (!drmConfig.equals(null)) {
                        handle = new DefaultDrmSessionManagerProvider().get(input);
                    }
                    handle.getClass();
                }
            }
            DrmSessionManager itemHandle = handle;
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsConfig).setDrmSessionManagerProvider(item -> itemHandle)
                    .setLoadErrorHandlingPolicy(errorPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(input);
            this.listener.listener.activity.player.setMediaSource(mediaSource);
            this.listener.listener.activity.player.prepare();
            this.listener.listener.activity.player.setPlayWhenReady(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
