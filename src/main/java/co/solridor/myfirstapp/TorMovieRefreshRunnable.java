/*
 * When movieAdapter exists, posts an IndexedActionRunnable carrying position, 3 and this runnable
 * onto mainHandler, so it runs later from that handler's queue rather than inside this call.
 */
package co.solridor.myfirstapp;

import unnamed.IndexedActionRunnable;

public final class TorMovieRefreshRunnable implements Runnable {
    public final TorMovieDetails details;
    public final int position;

    public TorMovieRefreshRunnable(TorMovieDetails details, int position) {
        this.details = details;
        this.position = position;
    }

    @Override
    public final void run() {
        if (details.movieAdapter != null) {
            details.mainHandler.post(new IndexedActionRunnable(position, 3, this));
        }
    }
}
