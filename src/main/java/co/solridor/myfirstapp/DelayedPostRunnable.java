/*
 * When run, it posts a PositionRunnable carrying the stored position onto fileRecycler, but only
 * if the activity's fileAdapter already exists; with no adapter the call does nothing.
 */
package co.solridor.myfirstapp;

import unnamed.PositionRunnable;

public final class DelayedPostRunnable implements Runnable {
    public final TorMultiMovieDetails activity;
    public final int position;

    public DelayedPostRunnable(TorMultiMovieDetails activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        if (activity.fileAdapter != null) {
            activity.fileRecycler.post(new PositionRunnable(position, 3, this));
        }
    }
}
