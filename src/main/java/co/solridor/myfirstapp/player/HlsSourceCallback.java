package co.solridor.myfirstapp.player;

import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DatabaseStore;
import unnamed.DrmManager;
import unnamed.DrmProviders;
import unnamed.ExtractorProvider;
import unnamed.ExtractorSet;
import unnamed.Input;
import unnamed.MediaSourceBase;
import unnamed.ProgressiveSource;

public final class HlsSourceCallback implements DatabaseStore.LinkCallback {
    public final ScriptLoadCallback owner;

    public HlsSourceCallback(ScriptLoadCallback owner) { this.owner = owner; }

    @Override
    public void onSuccess(String body) {
        try {
            JSONObject json = new JSONObject(body);
            JSONObject js = json.getJSONObject("js");
            String cmd = js.getString("cmd");
            MediaSourceBase mediaSource;
            if (cmd.contains(".m3u8")) {
                mediaSource = new HlsMediaSource.Factory(owner.owner.activity.dataSourceFactory)
                        .e(Input.fromUri(cmd));
                owner.owner.activity.player.setMediaSource(mediaSource);
            } else {
                ExtractorProvider extractorProvider = new ExtractorProvider(new ExtractorSet(), 4);
                Object lock = new Object();
                DefaultLoadErrorHandlingPolicy retryPolicy = new DefaultLoadErrorHandlingPolicy();
                Input input = Input.fromUri(cmd);
                // pick the DRM manager for the item's DRM settings
                Input.Drm drm = input.config.drm;
                DrmManager drmManager;
                if (drm == null) {
                    drmManager = DrmManager.NONE;
                } else {
                    synchronized (lock) {
                        drmManager = null;
                        if (!drm.equals(null)) {
                            drmManager = DrmProviders.create(drm);
                        }
                    }
                }
                mediaSource = new ProgressiveSource(
                        input,
                        owner.owner.activity.dataSourceFactory,
                        extractorProvider,
                        drmManager,
                        retryPolicy,
                        1024 * 1024,
                        false,
                        true,
                        0,
                        null,
                        null
                );
                owner.owner.activity.player.setMediaSource(mediaSource);
            }
            owner.owner.activity.player.prepare();
            owner.owner.activity.player.setPlayWhenReady(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMessage) { }
}
