package co.solridor.myfirstapp.player;

import androidx.media3.exoplayer.hls.HlsMediaSource;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import unnamed.DatabaseStore;

/**
 * Callback of the last request: reads the stream link and plays it.
 *
 */
public final class ScriptResultCallback implements DatabaseStore.LinkCallback {

    public final PageCallback pageCallback;

    public ScriptResultCallback(final PageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    @Override
    public void onError(final String url) {
    }

    @Override
    public void onSuccess(final String result) {

        try {
            // Convert result to json object to read the js key element.
            JSONObject jObject = new JSONObject(result);
            String redirect = jObject.getJSONObject("js").getString("cmd");
            boolean isHLS = redirect.contains(".m3u8");

            MediaItem build;
            MediaSource source;
            if(isHLS) {
                build = MediaItem.fromUri(redirect);
                source = new HlsMediaSource
                        .Factory(this.pageCallback.streamCallback.dataSourceFactory)
                        .createMediaSource(build);
                this.pageCallback.streamCallback
                        .activity.playSource(source, this.pageCallback.streamCallback.title);

            }else {
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                ProgressiveMediaExtractor.Factory extractorFactory = playerId -> new BundledExtractorsAdapter(extractorsFactory);
                Object tag = new Object();
                DefaultLoadErrorHandlingPolicy DEFAULT_LOAD_CONTROL = new DefaultLoadErrorHandlingPolicy();
                build = MediaItem.fromUri(redirect);
                build.localConfiguration.getClass();

                build.localConfiguration.getClass();
                MediaItem.DrmConfiguration drmConfiguration = build.localConfiguration.drmConfiguration;

                DrmSessionManager handle;
                if (drmConfiguration == null) {
                    handle = DrmSessionManager.DRM_UNSUPPORTED;
                } else {
                    synchronized (tag) {
                        handle = null;
                        if (!drmConfiguration.equals(null)) {
                            handle = new DefaultDrmSessionManagerProvider().get(build);
                        }
                        handle.getClass();
                    }
                }

                DrmSessionManager drmSessionManager = handle;
                source = new ProgressiveMediaSource.Factory(this.pageCallback.streamCallback.dataSourceFactory, extractorFactory)
                        .setDrmSessionManagerProvider(item -> drmSessionManager).setLoadErrorHandlingPolicy(DEFAULT_LOAD_CONTROL)
                        .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(build);
                this.pageCallback.streamCallback.activity
                        .playSource(source, this.pageCallback.streamCallback.title);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
