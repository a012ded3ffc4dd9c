package co.solridor.myfirstapp.player;

import unnamed.DatabaseStore;
import unnamed.ToastHelper;

public final class ScriptLoadCallback implements DatabaseStore.LinkCallback {
    public final PageLoadCallback owner;
    public final String pageBody;

    public ScriptLoadCallback(PageLoadCallback owner, String pageBody) { this.owner = owner; this.pageBody = pageBody; }

    @Override
    public void onSuccess(String body) {
        owner.activity.databaseStore.fetchLink(
                owner.fourth,
                owner.second,
                owner.third,
                pageBody,
                new HlsSourceCallback(this)
        );
    }

    @Override
    public void onError(String errorMessage) { ToastHelper.showError(owner.activity, "Source Error").show(); }
}
