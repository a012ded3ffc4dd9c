package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global3MoviesActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the movies screen of source 3: modes 0 and 3 in seriesRecycler, modes 1 and 2 in source2Recycler.
 */
public final class RowScrollRunnable implements Runnable {
    public final Global3MoviesActivity activity;
    public final int position;
    public final int mode;

    public RowScrollRunnable(Global3MoviesActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = mode == 0 || mode == 3 ? activity.seriesRecycler : activity.source2Recycler;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
