package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.Global3MoviesActivity;

/**
 * Gives focus to the item view at position once the row has scrolled, on the movies screen of source 3: every mode in source1Recycler.
 */
public final class Source1ScrollRunnable implements Runnable {
    public final Global3MoviesActivity activity;
    public final int position;
    public final int mode;

    public Source1ScrollRunnable(Global3MoviesActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = activity.source1Recycler;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
