package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global2MoviesActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the movies screen of source 2: mode 0 in
 * source2RecyclerView, mode 1 in source1RecyclerView.
 */
public final class SectionFocusRunnable implements Runnable {
    public final Global2MoviesActivity activity;
    public final int position;
    public final int mode;

    public SectionFocusRunnable(Global2MoviesActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = mode == 0 ? activity.source2RecyclerView : activity.source1RecyclerView;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
