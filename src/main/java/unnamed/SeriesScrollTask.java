package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global2ShortsActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the shorts screen of source 2: modes 0 and 1 in firstRow.
 */
public final class SeriesScrollTask implements Runnable {
    public final Global2ShortsActivity activity;
    public final int position;
    public final int mode;

    public SeriesScrollTask(Global2ShortsActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = activity.firstRow;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
