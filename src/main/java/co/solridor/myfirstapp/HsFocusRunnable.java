/*
 * Runnable that, when run, gives focus to the episode card at a fixed index in HSEpiDetails. It
 * resolves the card at run time through the episode adapter's SparseArray of view holders.
 */
package co.solridor.myfirstapp;

import android.util.SparseArray;

public final class HsFocusRunnable
        implements
        Runnable
{
    public final HSEpiDetails activity;
    public final int index;

    public HsFocusRunnable(HSEpiDetails activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        HSEpiDetails.EpisodeAdapter adapter = this.activity.episodeAdapter;
        // Every step is null-checked, so a missing adapter, a missing holder map or an unbound
        // index makes the task a no-op.
        if (adapter != null) {
            SparseArray<HSEpiDetails.EpisodeViewHolder> viewHolders = adapter.viewHolders;
            if (viewHolders != null) {
                HSEpiDetails.EpisodeViewHolder holder = viewHolders.get(this.index);
                if (holder != null) {
                    holder.cardView.requestFocus();
                }

            }
        }
    }
}
