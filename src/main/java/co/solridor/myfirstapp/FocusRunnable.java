/*
 * Moves focus to the row bound at a fixed position in ESActivity's teluguAdapter, and does nothing
 * when the adapter, its holders map or that position's holder is missing, for example when the row
 * has not been bound yet.
 */
package co.solridor.myfirstapp;

import android.util.SparseArray;

public final class FocusRunnable implements Runnable {
    public FocusRunnable(ESActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public final ESActivity activity;
    public final int position;

    @Override
    public final void run() {
        if (activity.teluguAdapter != null) {
            SparseArray<ESActivity.TeluguViewHolder> holders = activity.teluguAdapter.holders;
            if (holders != null) {
                ESActivity.TeluguViewHolder h = holders.get(position);
                if (h != null) {
                    h.rowView.requestFocus();
                }
            }
        }
    }
}
