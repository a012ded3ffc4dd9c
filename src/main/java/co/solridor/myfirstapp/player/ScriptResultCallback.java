package co.solridor.myfirstapp.player;

import androidx.media3.exoplayer.hls.HlsMediaSource;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Dm;
import unnamed.Xi;
import unnamed.DispatchCallback;
import unnamed.cj;
import unnamed.k00;
import unnamed.lO;
import unnamed.m7;
import unnamed.rj;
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

            lO build;
            m7 source;
            if(isHLS) {
                build = lO.b(redirect);
                source = new HlsMediaSource
                        .Factory(this.pageCallback.streamCallback.dataSourceFactory)
                        .e(build);
                this.pageCallback.streamCallback
                        .activity.playSource(source, this.pageCallback.streamCallback.title);

            }else {
                cj extractorsFactory = new cj();
                DispatchCallback extractorFactory = new DispatchCallback(extractorsFactory, 4);
                Object tag = new Object();
                rj DEFAULT_LOAD_CONTROL = new rj();
                build = lO.b(redirect);
                build.b.getClass();

                build.b.getClass();
                lO.c drmConfiguration = build.b.c;

                Dm handle;
                if (drmConfiguration == null) {
                    handle = Dm.a;
                } else {
                    synchronized (tag) {
                        handle = null;
                        if (!drmConfiguration.equals(null)) {
                            handle = Xi.a(drmConfiguration);
                        }
                        handle.getClass();
                    }
                }

                source = new k00(build, this.pageCallback.streamCallback.dataSourceFactory, extractorFactory,
                        handle, DEFAULT_LOAD_CONTROL, 1048576, false,
                        true, 0, null, null);
                this.pageCallback.streamCallback.activity
                        .playSource(source, this.pageCallback.streamCallback.title);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
