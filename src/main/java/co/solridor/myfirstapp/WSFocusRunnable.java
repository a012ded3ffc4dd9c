/*
 * Moves focus to the file row held at a given position in WSEpiDetails. A missing adapter, holder
 * map or holder makes the run do nothing.
 */
package co.solridor.myfirstapp;

import android.util.SparseArray;

public final class WSFocusRunnable implements Runnable {

    public final WSEpiDetails activity;

    public final int position;

    public WSFocusRunnable(WSEpiDetails activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        WSEpiDetails.FileAdapter fileAdapter = activity.fileAdapter;
        if (fileAdapter != null) {
            SparseArray<WSEpiDetails.FileHolder> sparseArray = fileAdapter.holders;
            if (sparseArray != null) {
                // Keys are row positions. SparseArray.get returns null for a position with no
                // stored holder, and that case is skipped.
                WSEpiDetails.FileHolder folderHolder = sparseArray.get(this.position);
                if (folderHolder != null) {
                    folderHolder.rootView.requestFocus();
                }
            }
        }
    }
}
