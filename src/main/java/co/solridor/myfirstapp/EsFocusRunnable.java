/*
 * Runnable that, when run, moves focus to the ESActivity list row at a fixed index. It looks the
 * row up at run time in the adapter's SparseArray of view holders.
 */
package co.solridor.myfirstapp;

import android.util.SparseArray;

public final class EsFocusRunnable
        implements
        Runnable
{
    public final ESActivity activity;
    public final int index;

    public EsFocusRunnable(ESActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        ESActivity.TamilAdapter adapter = this.activity.tamilAdapter;
        // Any link in the chain may be absent when the task runs. A null adapter, a null holder
        // map or an index with no holder makes run do nothing instead of throwing.
        if (adapter != null) {
            SparseArray<ESActivity.TamilViewHolder> holders = adapter.holders;
            if (holders != null) {
                ESActivity.TamilViewHolder holder = holders.get(this.index);
                if (holder != null) {
                    holder.rowView.requestFocus();
                }

            }
        }
    }
}
