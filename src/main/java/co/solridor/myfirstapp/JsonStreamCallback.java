/*
 * Forms the last step of the lookup chain started by StreamCallback and ResolveStreamCallback. It
 * reads js.cmd from the JSON response and plays it on details under the channel name. A cmd
 * containing .m3u8 gets an HLS source; anything else gets a progressive source with bundled
 * extractors and a DRM manager chosen from the item. Any failure, from bad JSON to source creation
 * or startPlayback, is caught and printed, so nothing plays and no error reaches the caller.
 */
package co.solridor.myfirstapp;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;

import org.json.JSONObject;

import java.util.Objects;

import unnamed.DatabaseStore;

public final class JsonStreamCallback implements DatabaseStore.LinkCallback {
    public final ResolveStreamCallback resolver;
    
    @Override
    public final void onError(String channelJson) {
    }
    
    @Override
    public final void onSuccess(final String json) {
        try {
            // Expects a shape like {"js":{"cmd":"..."}}. A missing or mistyped key throws
            // JSONException, which the outer handler prints.
            final String cmd = new JSONObject(json).getJSONObject("js").getString("cmd");
            final boolean contains = cmd.contains(".m3u8");
            final ResolveStreamCallback resolver = this.resolver;
            try {
                MediaSource media;
                LiveTvDetails details;
                String channelName;
                if (contains) {
                    final DataSource.Factory factory = resolver.streamCallback.details.dataSourceFactory;
                    media = new HlsMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(cmd));
                    details = resolver.streamCallback.details;
                    channelName = resolver.streamCallback.channelName;
                }
                else {
                    final DataSource.Factory factory2 = resolver.streamCallback.details.dataSourceFactory;
                    // Each load gets a fresh BundledExtractorsAdapter over the default extractors,
                    // which probe the stream to pick its container format.
                    final ProgressiveMediaExtractor.Factory extractorCallback = playerId -> new BundledExtractorsAdapter(new DefaultExtractorsFactory());
                    final Object lock = new Object();
                    final DefaultLoadErrorHandlingPolicy loadPolicy = new DefaultLoadErrorHandlingPolicy();
                    final MediaItem item = MediaItem.fromUri(cmd);
                    // The item from fromUri must carry a local configuration. Without one this throws,
                    // and the error is only logged.
                    Objects.requireNonNull(item.localConfiguration);
                    Objects.requireNonNull(item.localConfiguration);
                    // An item built from a URI alone carries no DRM configuration, so this path
                    // normally ends with DRM_UNSUPPORTED.
                    final MediaItem.DrmConfiguration drm = item.localConfiguration.drmConfiguration;
                    DrmSessionManager handle;
                    if (drm == null) {
                        handle = DrmSessionManager.DRM_UNSUPPORTED;
                    }
                    else {
                        synchronized (lock) {
                            handle = null;
                            if (!drm.equals(null)) {
                                // When a DRM configuration is present, a new
                                // DefaultDrmSessionManagerProvider builds a manager for this item.
                                handle = new DefaultDrmSessionManagerProvider().get(item);
                            }
                            Objects.requireNonNull(handle);
                        }
                    }
                    final DrmSessionManager drmSessionManager = handle;
                    // The last argument makes the loader check whether to keep loading every
                    // 1048576 bytes, which is 1 MiB. The provider lambda returns the one manager
                    // chosen above for any item.
                    media = new ProgressiveMediaSource.Factory(factory2, extractorCallback, mediaItem -> drmSessionManager, loadPolicy, 1048576).createMediaSource(item);
                    details = resolver.streamCallback.details;
                    channelName = resolver.streamCallback.channelName;
                }
                // Both branches take details and the channel name from the first callback in the
                // chain, reached through the resolver.
                details.startPlayback(media, channelName);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    /**
     * The resolver links back to StreamCallback, which holds the screen and channel data this step
     * needs.
     */
    public JsonStreamCallback(final ResolveStreamCallback resolver) {
        this.resolver = resolver;
    }
}
