/*
 * Handles a successful link lookup by building a DRM session manager from the response and playing
 * url as a DASH source under title. onError does nothing, so a failed lookup starts no playback.
 */
package co.solridor.myfirstapp;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.drm.DrmSessionManager;

import java.net.CookieManager;

import unnamed.DatabaseStore;
import unnamed.PlayerCookieProvider;

public final class DashCookieCallback implements DatabaseStore.LinkCallback {
    public final LiveTvDetails details;
    public final DataSource.Factory dataSourceFactory;
    public final String url;
    public final String title;

    public DashCookieCallback(final DataSource.Factory dataSourceFactory, final LiveTvDetails details, final String url, final String title) {
        this.details = details;
        this.dataSourceFactory = dataSourceFactory;
        this.url = url;
        this.title = title;
    }
    
    @Override
    public final void onError(String message) {
    }
    
    @Override
    public final void onSuccess(final String s) {
        // Every single quote becomes a double quote before the text reaches buildMediaItem. For
        // example, 'a' becomes "a".
        final String replace = s.replace("'", "\"");
        final CookieManager cookieManager = LiveTvDetails.cookieManager;
        final DrmSessionManager cookieHolder = LiveTvDetails.buildMediaItem(replace);
        final DashMediaSource.Factory factory = new DashMediaSource.Factory(this.dataSourceFactory);
        // The manager built from the response is handed to the DASH factory through
        // PlayerCookieProvider, so the source created below uses it.
        factory.setDrmSessionManagerProvider(new PlayerCookieProvider(cookieHolder, 1));
        // The media item is made from url alone. The response only shapes the DRM side.
        this.details.startPlayback(factory.createMediaSource(MediaItem.fromUri(this.url)), this.title);
    }
}
