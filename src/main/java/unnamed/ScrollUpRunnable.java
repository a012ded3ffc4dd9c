package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global1SeriesActivity;

/** Gives focus to the grid item at position once the grid has scrolled there. */
public final class ScrollUpRunnable implements Runnable {
    public final int position;
    public final int mode;
    public final Global1SeriesActivity activity;

    public ScrollUpRunnable(int position, int mode, Global1SeriesActivity activity) {
        this.position = position;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
