package unnamed;

import android.net.Uri;

import co.solridor.myfirstapp.Global1SeriesActivity;

/**
 * A search posted after a pause in typing. Mode 22: the series grid loads the first page of its
 * list for the typed text.
 */
public final class SearchRunnable implements Runnable {
    public final String query;
    public final int mode;
    public final Global1SeriesActivity activity;

    public final MediaEventListener.EventDispatcher dispatcher;
    public final MediaEventListener listener;

    public SearchRunnable(String query, int mode, Global1SeriesActivity activity) {
        this.query = query;
        this.mode = mode;
        this.activity = activity;
        this.dispatcher = null;
        this.listener = null;
    }

    /** Mode 13: a media listener hears that the DRM session of its period was released. */
    public SearchRunnable(int mode, MediaEventListener.EventDispatcher dispatcher, MediaEventListener listener) {
        this.query = null;
        this.mode = mode;
        this.activity = null;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (mode == 13) {
            listener.onLoadCanceled(dispatcher.windowIndex, dispatcher.mediaPeriodId);
            return;
        }
        activity.currentPage = 1;
        activity.fetchSeries(1, activity.requestUrl + "&query=" + Uri.encode(query));
    }
}
