package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global3ShortsActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the shorts screen of source 3: modes 0 and 4 in list1View, modes 1, 2 and 3 in list3View.
 */
public final class ScrollPostRunnableC implements Runnable {
    public final Global3ShortsActivity activity;
    public final int position;
    public final int mode;

    public ScrollPostRunnableC(Global3ShortsActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = mode == 0 || mode == 4 ? activity.list1View : activity.list3View;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
