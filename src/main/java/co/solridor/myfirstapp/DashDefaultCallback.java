/*
 * Receives the result of a DatabaseStore link lookup and plays a live DASH stream. The response
 * goes to createHttpRequest to make the license callback. The resulting session manager is kept on
 * details.contentLoader, and the assignment has to happen before createMediaSource runs. Playback
 * speed is pinned to 1.0, so the player does not speed up or slow down to hold its live offset.
 * onError is empty, so a failed lookup leaves the screen as it was.
 */
package co.solridor.myfirstapp;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

import java.net.CookieManager;
import java.util.HashMap;

import unnamed.DatabaseStore;
import unnamed.TaggedDelegate;

/**
 * Builds the Widevine session manager for the license URL in the response and a DASH item, then
 * starts playback under title.
 */
public final class DashDefaultCallback implements DatabaseStore.LinkCallback {
    public final LiveTvDetails details;
    public final String url;
    public final DataSource.Factory dataSourceFactory;
    public final String title;

    public DashDefaultCallback(final DataSource.Factory dataSourceFactory, final LiveTvDetails details, final String url, final String title) {
        this.details = details;
        this.url = url;
        this.dataSourceFactory = dataSourceFactory;
        this.title = title;
    }
    
    @Override
    public final void onError(String message) {
    }
    
    @Override
    public final void onSuccess(final String s) {
        final CookieManager cookieManager = LiveTvDetails.cookieManager;
        // The builder that follows uses Widevine and allows several sessions. It also routes clear
        // content through DRM sessions, plays clear samples before keys arrive, and keeps released
        // sessions alive for 300000 ms, which is 5 minutes.
        final HttpMediaDrmCallback licenseRequest = LiveTvDetails.createHttpRequest(s);
        // The manager is stored on details; the factory's provider below hands it back from there.
        this.details.contentLoader = new DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .setKeyRequestParameters(new HashMap<>()).setMultiSession(true).setUseDrmSessionsForClearContent()
            .setPlayClearSamplesWithoutKeys(true).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy())
            .setSessionKeepaliveMs(300000L).build(licenseRequest);
        // Equal minimum and maximum speeds of 1.0 leave the live speed control no range to adjust
        // in.
        final MediaItem.LiveConfiguration.Builder speedBuilder = new MediaItem.LiveConfiguration.Builder();
        speedBuilder.setMinPlaybackSpeed(1.0F);
        speedBuilder.setMaxPlaybackSpeed(1.0F);
        // A null url gives an item without a URI, which the DASH factory refuses.
        final MediaItem item = new MediaItem.Builder().setUri(this.url).setMimeType("application/dash+xml")
            .setLiveConfiguration(speedBuilder.build()).build();
        final DashMediaSource.Factory factory = new DashMediaSource.Factory(this.dataSourceFactory);
        factory.setDrmSessionManagerProvider(new TaggedDelegate(this, 1));
        this.details.startPlayback(factory.createMediaSource(item), this.title);
    }
}
