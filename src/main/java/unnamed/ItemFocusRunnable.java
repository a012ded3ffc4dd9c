package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global3SeriesActivity;

/**
 * Gives focus to the item view at position once the row has scrolled: mode 0 in thirdSourceList,
 * modes 1 and 2 in firstSourceList, mode 3 in secondSourceList.
 */
public final class ItemFocusRunnable implements Runnable {
    public final Global3SeriesActivity activity;
    public final int position;
    public final int mode;

    public ItemFocusRunnable(Global3SeriesActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = mode == 0 ? activity.thirdSourceList
                : mode == 3 ? activity.secondSourceList : activity.firstSourceList;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
