package co.solridor.myfirstapp.player;

import unnamed.DatabaseStore;

/**
 * Callback of the second request; issues the last request with its result.
 *
 */
public final class PageCallback implements DatabaseStore.LinkCallback {

    public final StreamCallback streamCallback;
    public final String response;

    public PageCallback(final StreamCallback streamCallback, final String response) {
        this.streamCallback = streamCallback;
        this.response = response;
    }

    @Override
    public void onError(final String url) {
    }

    @Override
    public void onSuccess(final String result) {

        DatabaseStore databaseStore = this.streamCallback.activity.databaseStore;
        databaseStore.fetchLink(this.streamCallback.key,
                this.streamCallback.cookie, this.streamCallback.referer, this.response,
                new ScriptResultCallback(this));
    }

}
