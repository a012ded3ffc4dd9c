package co.solridor.myfirstapp.player;

import androidx.media3.exoplayer.hls.HlsMediaSource;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DataFeed;
import unnamed.DatabaseStore;
import unnamed.DispatchCallback;
import unnamed.ErrorPolicy;
import unnamed.ExtractorsConfig;
import unnamed.Handle;
import unnamed.HandleFactory;
import unnamed.Input;
import unnamed.MediaSourceBase;
import unnamed.ProgressiveSource;

/**
 * Last step of the chain. It reads the stream address from "js"."cmd" and starts playback.
 */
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
            // Malformed JSON or a missing key throws JSONException, which is caught below, and
            // then nothing is played.
            String string = new JSONObject(str).getJSONObject("js").getString("cmd");
            // Any address containing ".m3u8" anywhere is treated as HLS.
            boolean contains = string.contains(".m3u8");
            MediaSourceBase mediaSource;
            // HLS playlists get an HLS source, everything else a progressive one
            if (contains) {
                mediaSource = new HlsMediaSource.Factory(this.listener.listener.activity.dataSourceFactory).createMediaSource(Input.fromUri(string));
                // The source is set and prepared before setPlayWhenReady(true), so playback starts
                // once it is ready.
                this.listener.listener.activity.player.setMediaSource(mediaSource);
                this.listener.listener.activity.player.prepare();
                this.listener.listener.activity.player.setPlayWhenReady(true);
                return;
            }
            DataFeed.Factory dataSourceFactory = this.listener.listener.activity.dataSourceFactory;
            ExtractorsConfig extractorsConfig = new ExtractorsConfig();
            DispatchCallback callback = new DispatchCallback(extractorsConfig, 4);
            Object obj = new Object();
            ErrorPolicy errorPolicy = new ErrorPolicy();
            Input input = Input.fromUri(string);
            // getClass() serves as a null check and throws NullPointerException if localConfig is
            // null.
            input.localConfig.getClass();
            Input.DrmConfig drmConfig = input.localConfig.drmConfig;
            Handle handle;
            if (drmConfig == null) {
                handle = Handle.NONE;
            } else {
                synchronized (obj) {
                    handle = null;
                    if (!drmConfig.equals(null)) {
                        handle = HandleFactory.create(drmConfig);
                    }
                    // This throws NullPointerException if no handle was created.
                    handle.getClass();
                }
            }
            mediaSource = new ProgressiveSource(input, dataSourceFactory, callback, handle, errorPolicy, 1048576, false, true, 0, null, null);
            this.listener.listener.activity.player.setMediaSource(mediaSource);
            this.listener.listener.activity.player.prepare();
            this.listener.listener.activity.player.setPlayWhenReady(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
