package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global2MoviesActivity;
import co.solridor.myfirstapp.Global4MoviesActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the movies screen of source 4: modes 0 and 3 in
 * source1List, modes 1 and 2 in source2List, mode 4 in source4List. On the movies screen of source 2: source1RecyclerView.
 */
public final class ListFocusRunnable implements Runnable {
    public final Global4MoviesActivity activity;
    public final Global2MoviesActivity source2Activity;
    public final int position;
    public final int mode;

    public ListFocusRunnable(Global4MoviesActivity activity, int position, int mode) {
        this.activity = activity;
        this.source2Activity = null;
        this.position = position;
        this.mode = mode;
    }

    public ListFocusRunnable(Global2MoviesActivity source2Activity, int position, int mode) {
        this.activity = null;
        this.source2Activity = source2Activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = source2Activity != null ? source2Activity.source1RecyclerView
                : mode == 0 || mode == 3 ? activity.source1List : mode == 4 ? activity.source4List : activity.source2List;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
