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

    public SearchRunnable(String query, int mode, Global1SeriesActivity activity) {
        this.query = query;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.currentPage = 1;
        activity.fetchSeries(1, activity.requestUrl + "&query=" + Uri.encode(query));
    }
}
