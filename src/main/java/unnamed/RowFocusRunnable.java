package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global4MoviesActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the movies screen of source 4: modes 0 to 2 in
 * source3List, mode 3 in source2List, mode 4 in source1List.
 */
public final class RowFocusRunnable implements Runnable {
    public final Global4MoviesActivity activity;
    public final int position;
    public final int mode;

    public RowFocusRunnable(Global4MoviesActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = mode == 3 ? activity.source2List : mode == 4 ? activity.source1List : activity.source3List;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
