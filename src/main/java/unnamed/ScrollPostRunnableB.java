package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global3ShortsActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the shorts screen of source 3: every mode in list2View.
 */
public final class ScrollPostRunnableB implements Runnable {
    public final Global3ShortsActivity activity;
    public final int position;
    public final int mode;

    public ScrollPostRunnableB(Global3ShortsActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = activity.list2View;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
