package co.solridor.myfirstapp.player;

import androidx.media3.datasource.DataSource;
import unnamed.DatabaseStore;

/**
 * Callback of the first request; issues the second request with its result.
 *
 */
public final class StreamCallback implements DatabaseStore.LinkCallback {

    public final SliderPlayerActivity activity;
    public final String pageUrl;
    public final String cookie;
    public final String referer;
    public final String key;
    public final DataSource.Factory dataSourceFactory;
    public final String title;

    public StreamCallback(SliderPlayerActivity activity, String pageUrl, String cookie, String referer, String key,
                          DataSource.Factory dataSourceFactory, String title) {
        this.activity = activity;
        this.pageUrl = pageUrl;
        this.cookie = cookie;
        this.referer = referer;
        this.key = key;
        this.dataSourceFactory = dataSourceFactory;
        this.title = title;
    }

    @Override
    public void onError(final String url) {
    }

    @Override
    public void onSuccess(final String result) {
        this.activity.databaseStore.fetchLink(this.pageUrl, this.cookie, this.referer, result,
                new PageCallback(this, result));

    }

}
