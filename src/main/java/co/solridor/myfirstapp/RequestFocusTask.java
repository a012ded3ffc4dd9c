/*
 * Runnable that moves focus to the Telugu row item at a stored position. It does nothing when the
 * adapter, its holder map or the holder for that position is absent.
 */
package co.solridor.myfirstapp;

public final class RequestFocusTask implements Runnable {
    public final PCMActivity activity;
    public final int position;

    public RequestFocusTask(PCMActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        if (activity.teluguAdapter != null && activity.teluguAdapter.holders != null) {
            PCMActivity.TeluguViewHolder holder = activity.teluguAdapter.holders.get(position);
            if (holder != null) {
                holder.rootView.requestFocus();
            }
        }
    }
}
