package unnamed;

import android.view.View;

import co.solridor.myfirstapp.LiveTvLoadCallback;

/** Posted once a page of channels is shown: hides the live TV screen's bufferingBar. */
public final class SeriesRefresh implements Runnable {
    public final LiveTvLoadCallback callback;
    public final int kind;

    public SeriesRefresh(LiveTvLoadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        callback.activity.bufferingBar.setVisibility(View.GONE);
    }
}
