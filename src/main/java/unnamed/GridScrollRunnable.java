package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global1SeriesActivity;

/** Gives focus to the grid item at position once the grid has scrolled there, whichever way it moved. */
public final class GridScrollRunnable implements Runnable {
    public final Global1SeriesActivity activity;
    public final int position;
    public final int mode;

    public GridScrollRunnable(Global1SeriesActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
