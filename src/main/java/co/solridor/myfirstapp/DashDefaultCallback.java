package co.solridor.myfirstapp;

import android.net.Uri;

import androidx.media3.exoplayer.dash.DashMediaSource;

import java.net.CookieManager;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.CookieHolder;
import unnamed.DatabaseStore;
import unnamed.Defaults;
import unnamed.ImmutableLists;
import unnamed.Input;
import unnamed.LicenseRequest;
import unnamed.LoadPolicy;
import unnamed.Metadata;
import unnamed.Preconditions2;
import unnamed.TaggedDelegate;
import unnamed.Upstream;
import unnamed.UuidConstants;

/**
 * Builds the license request from the response and a DASH item by hand, then starts playback under
 * title.
 */
public final class DashDefaultCallback implements DatabaseStore.LinkCallback {
    public final LiveTvDetails details;
    public final String url;
    public final Upstream.DataSourceFactory dataSourceFactory;
    public final String title;

    public DashDefaultCallback(final Upstream.DataSourceFactory dataSourceFactory, final LiveTvDetails details, final String url, final String title) {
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
        final LicenseRequest licenseRequest = LiveTvDetails.createHttpRequest(s);
        // The holder is stored on details rather than handed to the factory below.
        this.details.contentLoader = new CookieHolder(UuidConstants.DRM_UUID, Defaults.URL_BUILDER, licenseRequest, new HashMap<>(), true, new int[0], true, new LoadPolicy(), 300000L);
        final Input.LiveSettings.Builder speedBuilder = new Input.LiveSettings.Builder();
        speedBuilder.minPlaybackSpeed = 1.0F;
        speedBuilder.maxPlaybackSpeed = 1.0F;
        speedBuilder.build();
        final Input.ClipOptions.Builder clipBuilder = new Input.ClipOptions.Builder();
        final Input.DrmSettings.Builder drmBuilder = new Input.DrmSettings.Builder();
        final List streamKeys = Collections.emptyList();
        final Input.LiveSettings.Builder liveBuilder = new Input.LiveSettings.Builder();
        // A null url gives a null playback, so the item carries no URI.
        final Uri uri = (this.url == null) ? null : Uri.parse(this.url);
        // A license URI needs a scheme. Both come from a fresh builder here, so the check passes.
        Preconditions2.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
        // DRM settings are attached only when a scheme was set. -9223372036854775807L is
        // Long.MIN_VALUE + 1, the media3 "time unset" value.
        final Input.Playback playback = (uri == null) ? null : new Input.Playback(uri, "application/dash+xml",
            drmBuilder.scheme != null ? new Input.DrmSettings(drmBuilder) : null, streamKeys, null, ImmutableLists.EMPTY, null, -9223372036854775807L);
        final DashMediaSource.Factory factory = new DashMediaSource.Factory(this.dataSourceFactory);
        factory.setDrmSessionManagerProvider(new TaggedDelegate(this, 1));
        // The item id is empty and the MIME type is fixed to DASH, so any url is treated as a DASH
        // manifest.
        this.details.startPlayback(factory.createMediaSource(new Input("",
            new Input.Clip(clipBuilder),
            playback, new Input.LiveSettings(liveBuilder), Metadata.EMPTY, Input.RequestInfo.EMPTY)
            ), this.title);
    }
}
