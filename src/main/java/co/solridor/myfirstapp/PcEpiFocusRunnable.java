/*
 * Moves focus to the file row stored at position in fileAdapter.holders, doing nothing when the
 * adapter, its holder collection or the entry at that position is null.
 */
package co.solridor.myfirstapp;

public final class PcEpiFocusRunnable implements Runnable {
    public final PCEpiDetails details;
    public final int position;

    public PcEpiFocusRunnable(PCEpiDetails details, int position) {
        this.details = details;
        this.position = position;
    }

    @Override
    public final void run() {
        if (details.fileAdapter != null && details.fileAdapter.holders != null) {
            PCEpiDetails.FileHolder holder = details.fileAdapter.holders.get(position);
            if (holder != null) {
                holder.rootView.requestFocus();
            }
        }
    }
}
