package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global3ShortsActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the shorts screen of source 3: mode 0 in list2View, mode 1 in list3View, modes 2, 3 and 4 in list1View.
 */
public final class ScrollPostRunnable implements Runnable {
    public final Global3ShortsActivity activity;
    public final int position;
    public final int mode;

    public ScrollPostRunnable(Global3ShortsActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = mode == 0 ? activity.list2View : mode == 1 ? activity.list3View : activity.list1View;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
