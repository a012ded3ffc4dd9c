/*
 * Requests focus for the episode row at a fixed position by looking up that row's holder in the
 * adapter's SparseArray, which is keyed by position. Nothing happens when the adapter, the array
 * or the holder for that position is absent.
 */
package co.solridor.myfirstapp;

import android.util.SparseArray;

public final class HHFocusRunnable implements Runnable {
    public final HHEpiDetails activity;
    public final int position;

    public HHFocusRunnable(HHEpiDetails hhEpiDetails, int n) {
        this.activity = hhEpiDetails;
        this.position = n;
    }

    @Override
    public final void run() {
        HHEpiDetails.EpisodeAdapter episodeAdapter = this.activity.episodeAdapter;
        if (episodeAdapter != null) {
            SparseArray<HHEpiDetails.EpisodeHolder> holders = episodeAdapter.holders;
            if (holders != null) {
                HHEpiDetails.EpisodeHolder holder = holders.get(this.position);
                if (holder != null) {
                    holder.view.requestFocus();
                }
            }
        }
    }
}
