package co.solridor.myfirstapp;

import androidx.media3.exoplayer.hls.HlsMediaSource;

import org.json.JSONObject;

import java.util.Objects;

import unnamed.ContainerExtractors;
import unnamed.DatabaseStore;
import unnamed.DispatchCallback;
import unnamed.DrmSessionHelper;
import unnamed.Handle;
import unnamed.Input;
import unnamed.LoadPolicy;
import unnamed.MediaSourceBase;
import unnamed.ProgressiveSource;
import unnamed.Upstream;

/**
 * Last step of the link chain. It reads the stream command from the response and starts HLS or
 * progressive playback.
 */
public final class JsonStreamCallback implements DatabaseStore.LinkCallback {
    public final ResolveStreamCallback resolver;
    
    @Override
    public final void onError(String channelJson) {
    }
    
    @Override
    public final void onSuccess(final String json) {
        try {
            // Expects {"js":{"cmd":...}}. A missing key throws, is only logged below, and nothing
            // plays.
            final String cmd = new JSONObject(json).getJSONObject("js").getString("cmd");
            // Any cmd containing ".m3u8" anywhere goes to HLS. Everything else goes to the
            // progressive source.
            final boolean contains = cmd.contains(".m3u8");
            final ResolveStreamCallback resolver = this.resolver;
            try {
                MediaSourceBase media;
                LiveTvDetails details;
                String channelName;
                if (contains) {
                    final Upstream.DataSourceFactory factory = resolver.streamCallback.details.dataSourceFactory;
                    media = new HlsMediaSource.Factory(factory).createMediaSource(Input.fromUrl(cmd));
                    details = resolver.streamCallback.details;
                    channelName = resolver.streamCallback.channelName;
                }
                else {
                    final Upstream.DataSourceFactory factory2 = resolver.streamCallback.details.dataSourceFactory;
                    final DispatchCallback extractorCallback = new DispatchCallback(new ContainerExtractors(), 4);
                    final Object lock = new Object();
                    final LoadPolicy loadPolicy = new LoadPolicy();
                    final Input item = Input.fromUrl(cmd);
                    // The item from fromUrl must carry a playback entry. Without one this throws,
                    // and the error is only logged.
                    Objects.requireNonNull(item.playback);
                    Objects.requireNonNull(item.playback);
                    final Input.DrmSettings drm = item.playback.drm;
                    Handle handle;
                    // Without DRM settings the no-op handle is used. Otherwise a handle is built
                    // from the config.
                    if (drm == null) {
                        handle = Handle.NONE;
                    }
                    else {
                        synchronized (lock) {
                            handle = null;
                            if (!drm.equals(null)) {
                                handle = DrmSessionHelper.forConfig(drm);
                            }
                            Objects.requireNonNull(handle);
                        }
                    }
                    media = new ProgressiveSource(item, factory2, extractorCallback, handle, loadPolicy, 1048576, false, true, 0, null, null);
                    details = resolver.streamCallback.details;
                    channelName = resolver.streamCallback.channelName;
                }
                // Both branches play under the channel name of the originating StreamCallback.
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

    public JsonStreamCallback(final ResolveStreamCallback resolver) {
        this.resolver = resolver;
    }
}
