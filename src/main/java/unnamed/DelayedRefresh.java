package unnamed;

import android.view.View;

import co.solridor.myfirstapp.LiveTvLoadCallback;

/** Posted once a page of channels is shown: hides the live TV screen's loadingBar. */
public final class DelayedRefresh implements Runnable {
    public final LiveTvLoadCallback callback;
    public final int kind;

    public DelayedRefresh(LiveTvLoadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        callback.activity.loadingBar.setVisibility(View.GONE);
    }
}
