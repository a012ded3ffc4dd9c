/*
 * Second step of the link chain. It keeps the URL returned by the first step. On success it
 * requests the next link using the first step's fourth, second and third strings and that URL, and
 * passes the result to a ManifestParseCallback.
 */
package co.solridor.myfirstapp.player;

import unnamed.DatabaseStore;

public final class SourceResolveCallback implements DatabaseStore.LinkCallback {
    public final StreamResolveCallback listener;
    /**
     * This is the value returned by the first step, passed again as the fourth argument to
     * fetchLink.
     */
    public final String url;

    public SourceResolveCallback(StreamResolveCallback streamResolveCallback, String str) {
        this.listener = streamResolveCallback;
        this.url = str;
    }

    @Override
    public void onError(String str) {
    }

    @Override
    public void onSuccess(String str) {
        DatabaseStore databaseStore = listener.activity.linkStore;
        String str2 = listener.fourth;
        String str3 = listener.second;
        String str4 = listener.third;
        ManifestParseCallback callback = new ManifestParseCallback(this);
        databaseStore.fetchLink(str2, str3, str4, this.url, callback);
    }
}
