package co.solridor.myfirstapp.player;

import unnamed.DatabaseStore;
import unnamed.ToastHelper;

public final class PageLoadCallback implements DatabaseStore.LinkCallback {
    public final SeriesPlayerActivity activity;
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public PageLoadCallback(SeriesPlayerActivity activity, String first, String second, String third, String fourth) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onSuccess(String body) {
        activity.databaseStore.fetchLink(first, second, third, body, new ScriptLoadCallback(this, body));
    }

    @Override public void onError(String errorMessage) { ToastHelper.showError(activity, "Source Error").show(); }
}
