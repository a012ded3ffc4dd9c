package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global3MoviesActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the movies screen of source 3: mode 0 in source2Recycler, modes 1 and 2 in seriesRecycler, mode 3 in source1Recycler.
 */
public final class ItemScrollRunnable implements Runnable {
    public final Global3MoviesActivity activity;
    public final int position;
    public final int mode;

    public ItemScrollRunnable(Global3MoviesActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = mode == 0 ? activity.source2Recycler : mode == 3 ? activity.source1Recycler : activity.seriesRecycler;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
