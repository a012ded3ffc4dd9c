package co.solridor.myfirstapp;

import androidx.media3.exoplayer.dash.DashMediaSource;

import java.net.CookieManager;

import unnamed.CookieFactory;
import unnamed.CookieHolder;
import unnamed.DatabaseStore;
import unnamed.Input;
import unnamed.Upstream;

/**
 * Turns a successful link response into a DASH source for url and starts it under title.
 */
public final class DashCookieCallback implements DatabaseStore.LinkCallback {
    public final LiveTvDetails details;
    public final Upstream.DataSourceFactory dataSourceFactory;
    public final String url;
    public final String title;

    public DashCookieCallback(final Upstream.DataSourceFactory dataSourceFactory, final LiveTvDetails details, final String url, final String title) {
        this.details = details;
        this.dataSourceFactory = dataSourceFactory;
        this.url = url;
        this.title = title;
    }
    
    /**
     * Failures are ignored, so nothing plays and no error is shown.
     */
    @Override
    public final void onError(String message) {
    }
    
    @Override
    public final void onSuccess(final String s) {
        // Single quotes become double quotes before the response goes to buildMediaItem.
        final String replace = s.replace("'", "\"");
        final CookieManager cookieManager = LiveTvDetails.cookieManager;
        final CookieHolder cookieHolder = LiveTvDetails.buildMediaItem(replace);
        final DashMediaSource.Factory factory = new DashMediaSource.Factory(this.dataSourceFactory);
        factory.setDrmSessionManagerProvider(new CookieFactory(cookieHolder, 1));
        this.details.startPlayback(factory.createMediaSource(Input.fromUrl(this.url)), this.title);
    }
}
