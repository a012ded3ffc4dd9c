/*
 * First step of the link chain. It holds the activity and four strings. On success it asks the
 * activity's link store for the next link, using the first three strings plus the returned value,
 * and hands control to a SourceResolveCallback that keeps that value. The fourth string is read
 * only by that next step.
 */
package co.solridor.myfirstapp.player;

import unnamed.DatabaseStore;

public final class StreamResolveCallback implements DatabaseStore.LinkCallback {


    /**
     * Read only by SourceResolveCallback, where it becomes the first argument of the second
     * fetchLink.
     */
    public final String fourth;
    public final String first;
    public final String second;
    public final String third;
    public final MoviePlayerActivity activity;

    public StreamResolveCallback(MoviePlayerActivity moviePlayerActivity, String str, String str2, String str3, String str4) {

        this.activity = moviePlayerActivity;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
    }

    @Override
    public void onError(String str) {
    }

    @Override
    public void onSuccess(String str) {
        DatabaseStore databaseStore = this.activity.linkStore;
        SourceResolveCallback callback =new SourceResolveCallback(this,str);
        databaseStore.fetchLink(this.first, this.second, this.third, str, callback);
    }
}
