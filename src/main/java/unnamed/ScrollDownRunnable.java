package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.TorMovieDetails;

/**
 * Gives focus to the movie at position once the grid has scrolled down to it (both modes).
 */
public final class ScrollDownRunnable implements Runnable {
    public final TorMovieDetails details;
    public final int position;
    public final int mode;

    public ScrollDownRunnable(TorMovieDetails details, int position, int mode) {
        this.details = details;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        RecyclerView list = details.movieRecyclerView;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
