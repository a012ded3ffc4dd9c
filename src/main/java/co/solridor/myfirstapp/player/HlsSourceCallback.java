package co.solridor.myfirstapp.player;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.ExtractorsFactory;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DatabaseStore;
import unnamed.ToastHelper;

public final class HlsSourceCallback implements DatabaseStore.LinkCallback {
    public final ScriptLoadCallback owner;

    public HlsSourceCallback(ScriptLoadCallback owner) { this.owner = owner; }

    @Override
    public void onSuccess(String body) {
        try {
            JSONObject json = new JSONObject(body);
            JSONObject js = json.getJSONObject("js");
            String cmd = js.getString("cmd");
            MediaSource mediaSource;
            if (cmd.contains(".m3u8")) {
                mediaSource = new HlsMediaSource.Factory(owner.owner.activity.dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(cmd));
                owner.owner.activity.player.setMediaSource(mediaSource);
            } else {
                ExtractorsFactory extractorProvider = new DefaultExtractorsFactory();
                Object lock = new Object();
                DefaultLoadErrorHandlingPolicy retryPolicy = new DefaultLoadErrorHandlingPolicy();
                MediaItem input = MediaItem.fromUri(cmd);
                // pick the DRM manager for the item's DRM settings
                MediaItem.DrmConfiguration drm = input.localConfiguration.drmConfiguration;
                DrmSessionManager drmManager;
                if (drm == null) {
                    drmManager = DrmSessionManager.DRM_UNSUPPORTED;
                } else {
                    synchronized (lock) {
                        drmManager = null;
                        if (!drm.equals(null)) {
                            drmManager = new DefaultDrmSessionManagerProvider().get(input);
                        }
                    }
                }
                DrmSessionManager itemDrmManager = drmManager;
                mediaSource = new ProgressiveMediaSource.Factory(owner.owner.activity.dataSourceFactory, extractorProvider)
                        .setDrmSessionManagerProvider(item -> itemDrmManager)
                        .setLoadErrorHandlingPolicy(retryPolicy)
                        .setContinueLoadingCheckIntervalBytes(1024 * 1024)
                        .createMediaSource(input);
                owner.owner.activity.player.setMediaSource(mediaSource);
            }
            owner.owner.activity.player.prepare();
            owner.owner.activity.player.setPlayWhenReady(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMessage) { ToastHelper.showError(owner.owner.activity, "Source Error").show(); }
}
